/*
 * Stand-in written for this project (the real com.moos:Material-ProgressView is not available):
 * shared base of CircleProgressView and HorizontalProgressView. Keeps the common settings, runs the
 * progress animation with a ValueAnimator and draws the "NN%" text.
 */
package com.moos.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.*;

public abstract class ProgressView extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float startProgress, endProgress = 100, progress;
    protected int animateType, duration = 1200, startColor = 0xFF4FC3F7, endColor = 0xFF3F51B5;
    protected int trackColor = 0xFFE0E0E0, textColor = 0xFF424242, textSize = 36, trackWidth = 12;
    protected boolean textVisible = true, trackEnabled = true;
    private ValueAnimator animator;

    protected ProgressView(Context context) { super(context); }

    public void setAnimateType(int type) { animateType = type; }
    public int getAnimateType() { return animateType; }
    public void setStartProgress(float p) { startProgress = p; }
    public void setEndProgress(float p) { endProgress = p; }
    public void setProgress(float p) { progress = p; invalidate(); }
    public float getProgress() { return progress; }
    public void setProgressDuration(int ms) { duration = ms; }
    public void setStartColor(int c) { startColor = c; }
    public void setEndColor(int c) { endColor = c; }
    public void setTrackColor(int c) { trackColor = c; }
    public void setTrackEnabled(boolean b) { trackEnabled = b; }
    public void setTrackWidth(int w) { trackWidth = w; }
    public void setProgressTextColor(int c) { textColor = c; }
    public void setProgressTextSize(int s) { textSize = s; }
    public void setProgressTextVisibility(boolean b) { textVisible = b; }

    /** Tells the listener: 0 start, 1 update with the current progress, 2 finished. */
    protected abstract void fire(int kind, float value);

    public void startProgressAnimation() {
        stopProgressAnimation();
        ValueAnimator a = ValueAnimator.ofFloat(startProgress, endProgress);
        a.setDuration(duration);
        a.setInterpolator(animateType == 1 ? new LinearInterpolator()
                : animateType == 2 ? new AccelerateInterpolator()
                : animateType == 3 ? new DecelerateInterpolator()
                : animateType == 4 ? new OvershootInterpolator()
                : new AccelerateDecelerateInterpolator());
        a.addUpdateListener(v -> {
            progress = (Float) v.getAnimatedValue();
            invalidate();
            fire(1, progress);
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator x) { fire(0, progress); }
            @Override public void onAnimationEnd(Animator x) { fire(2, progress); }
        });
        animator = a;
        a.start();
    }

    /** Cancels a running animation; the progress stays where it was and no finish is reported. */
    public void stopProgressAnimation() {
        if (animator == null) return;
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
        animator.cancel();
        animator = null;
    }

    /** Draws "NN%" centred on x with its baseline at y, if the text is visible. */
    protected void drawText(Canvas c, float x, float y) {
        if (!textVisible) return;
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(Math.round(progress) + "%", x, y, paint);
    }
}
