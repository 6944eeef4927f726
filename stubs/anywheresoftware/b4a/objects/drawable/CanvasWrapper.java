/*
 * Stand-in for the B4A runtime's CanvasWrapper, written for this project: a canvas over a bitmap
 * that becomes the view's background, first holding the background that the view showed. Text sizes are in sp, as a label's.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    public Canvas canvas;
    private View target;

    public void Initialize(View view) {
        target = view;
        int w = view.getWidth() > 0 ? view.getWidth() : view.getLayoutParams() == null ? 0 : view.getLayoutParams().width;
        int h = view.getHeight() > 0 ? view.getHeight() : view.getLayoutParams() == null ? 0 : view.getLayoutParams().height;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        if (view.getBackground() != null) {
            view.getBackground().setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            view.getBackground().draw(canvas);
        }
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(textSize * target.getResources().getDisplayMetrics().scaledDensity);
        return paint.measureText(text);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
