/* Stand-in for the B4A runtime's ColorDrawable, written for this project: a rounded colour with an optional border. */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ColorDrawable extends AbsObjectWrapper<Drawable> {
    public void Initialize(int color, int cornerRadius) {
        Initialize2(color, cornerRadius, 0, 0);
    }

    public void Initialize2(int color, int cornerRadius, int borderWidth, int borderColor) {
        android.graphics.drawable.GradientDrawable d = new android.graphics.drawable.GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(cornerRadius);
        d.setStroke(borderWidth, borderColor);
        setObject(d);
    }
}
