/*
 * Stand-in written for this project (the real com.moos:Material-ProgressView is not available):
 * a circular progress view. Draws a track ring and a start-to-end colour gradient arc (a broken
 * circle leaves a 90-degree gap at the bottom), optionally filled or as graduated scale zones,
 * with the "NN%" text in the centre.
 */
package com.moos.library;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.*;
import android.view.View;

public class CircleProgressView extends ProgressView {
    public interface CircleProgressUpdateListener {
        void onCircleProgressStart(View view);
        void onCircleProgressUpdate(View view, float progress);
        void onCircleProgressFinished(View view);
    }

    private CircleProgressUpdateListener listener;
    private boolean broken, fill, graduated;
    private int zoneCorner, zonePadding = 6;
    private float zoneLength = 20, zoneWidth = 6;
    private final ArgbEvaluator mix = new ArgbEvaluator();

    public CircleProgressView(Context context) { super(context); }

    public void setProgressViewUpdateListener(CircleProgressUpdateListener l) { listener = l; }
    public void setCircleBroken(boolean b) { broken = b; }
    public void setFillEnabled(boolean b) { fill = b; }
    public void setGraduatedEnabled(boolean b) { graduated = b; }
    public void setScaleZoneCornerRadius(int r) { zoneCorner = r; }
    public void setScaleZoneLength(float l) { zoneLength = l; }
    public void setScaleZonePadding(int p) { zonePadding = p; }
    public void setScaleZoneWidth(float w) { zoneWidth = w; }

    @Override protected void fire(int kind, float value) {
        if (listener == null) return;
        if (kind == 0) listener.onCircleProgressStart(this);
        else if (kind == 1) listener.onCircleProgressUpdate(this, value);
        else listener.onCircleProgressFinished(this);
    }

    @Override protected void onDraw(Canvas c) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - Math.max(trackWidth, graduated ? zoneLength : 0) / 2f;
        if (r <= 0) return;
        float from = broken ? 135 : -90, total = broken ? 270 : 360;
        float sweep = total * Math.max(0, Math.min(progress, 100)) / 100f;
        // start -> end along the arc; a broken circle's gap is end colour, then start colour, so
        // each round cap keeps the colour of its own end.
        float t = total / 360f, mid = (1 + t) / 2;
        SweepGradient g = new SweepGradient(cx, cy,
                new int[] {startColor, endColor, endColor, startColor, startColor},
                new float[] {0, t, mid, mid, 1});
        Matrix m = new Matrix();
        m.setRotate(from, cx, cy);
        g.setLocalMatrix(m);
        paint.setStrokeCap(broken ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        if (graduated) {
            // Rounded bars of zoneLength x zoneWidth, one every (width + padding) along the ring.
            paint.setStyle(Paint.Style.FILL);
            float step = (float) Math.toDegrees((zoneWidth + zonePadding) / r);
            RectF bar = new RectF(cx + r - zoneLength / 2, cy - zoneWidth / 2,
                    cx + r + zoneLength / 2, cy + zoneWidth / 2);
            for (float a = 0; step > 0 && (broken ? a <= total + .01f : a < total - step / 2); a += step) {
                boolean on = a <= sweep;
                if (!on && !trackEnabled) break;
                paint.setShader(null);  // the canvas rotation would turn a shader with the bar
                paint.setColor(on ? (int) mix.evaluate(a / total, startColor, endColor) : trackColor);
                c.save();
                c.rotate(from + a, cx, cy);
                c.drawRoundRect(bar, zoneCorner, zoneCorner, paint);
                c.restore();
            }
        } else {
            RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
            paint.setStrokeWidth(trackWidth);
            paint.setStyle(Paint.Style.STROKE);
            if (trackEnabled) {
                paint.setShader(null);
                paint.setColor(trackColor);
                c.drawArc(oval, from, total, false, paint);
            }
            paint.setShader(g);
            paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
            c.drawArc(oval, from, sweep, fill, paint);
        }
        drawText(c, cx, cy + textSize / 3f);
    }
}
