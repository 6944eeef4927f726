/*
 * Stand-in written for this project (the real com.moos:Material-ProgressView is not available):
 * a horizontal progress bar. Draws a rounded track and a rounded start-to-end colour gradient bar,
 * with the "NN%" text above it, centred or moved along with the bar's end.
 */
package com.moos.library;

import android.content.Context;
import android.graphics.*;
import android.view.View;

public class HorizontalProgressView extends ProgressView {
    public interface HorizontalProgressUpdateListener {
        void onHorizontalProgressStart(View view);
        void onHorizontalProgressUpdate(View view, float progress);
        void onHorizontalProgressFinished(View view);
    }

    private HorizontalProgressUpdateListener listener;
    private int cornerRadius = 6, textPaddingBottom = 8;
    private boolean textMoved;

    public HorizontalProgressView(Context context) { super(context); }

    public void setProgressViewUpdateListener(HorizontalProgressUpdateListener l) { listener = l; }
    public void setProgressCornerRadius(int r) { cornerRadius = r; }
    public void setProgressTextMoved(boolean b) { textMoved = b; }
    public void setProgressTextPaddingBottom(int p) { textPaddingBottom = p; }

    @Override protected void fire(int kind, float value) {
        if (listener == null) return;
        if (kind == 0) listener.onHorizontalProgressStart(this);
        else if (kind == 1) listener.onHorizontalProgressUpdate(this, value);
        else listener.onHorizontalProgressFinished(this);
    }

    @Override protected void onDraw(Canvas c) {
        float w = getWidth(), h = getHeight();
        // The bar sits at the bottom, leaving room above it for the text.
        float top = Math.max(0, h - trackWidth), end = w * Math.max(0, Math.min(progress, 100)) / 100f;
        paint.setStyle(Paint.Style.FILL);
        if (trackEnabled) {
            paint.setShader(null);
            paint.setColor(trackColor);
            c.drawRoundRect(new RectF(0, top, w, h), cornerRadius, cornerRadius, paint);
        }
        if (end > 0) {
            paint.setShader(new LinearGradient(0, 0, end, 0, startColor, endColor,
                    Shader.TileMode.CLAMP));
            c.drawRoundRect(new RectF(0, top, end, h), cornerRadius, cornerRadius, paint);
        }
        float half = textSize;  // roughly half the width of "100%"
        float x = textMoved ? Math.max(half, Math.min(end, w - half)) : w / 2;
        drawText(c, x, top - textPaddingBottom);
    }
}
