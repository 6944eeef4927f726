/* Stand-in for the B4A runtime's LabelWrapper, written for this project: a TextView; text sizes in sp. */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Wraps a TextView, sizes in sp: getTextSize divides pixels by scaledDensity, so a size set as 14
 * reads back as 14.
 */
public class LabelWrapper extends ViewWrapper<TextView> {
    @Override
    protected View createView(Context context) {
        return new TextView(context);
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public Typeface getTypeface() {
        return getObject().getTypeface();
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public void setSingleLine(boolean singleLine) {
        getObject().setSingleLine(singleLine);
    }

    public void setEllipsize(String mode) {
        getObject().setEllipsize(TextUtils.TruncateAt.valueOf(mode));
    }
}
