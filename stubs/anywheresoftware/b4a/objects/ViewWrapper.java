/*
 * Stand-in for the B4A runtime's ViewWrapper, written for this project: Initialize creates the
 * Android view and, when the module has the sub <event>_click, raises it with the view as sender.
 * Position and size read and write the view's LayoutParams, so they hold right after AddView.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Wraps an Android view and sets only a click listener, unlike B4A, whose views also raise
 * <event>_LongClick when the module has that sub.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    public void Initialize(BA ba, String eventName) {
        setObject(createView(ba.context));
        setEvents(ba, getObject(), eventName);
    }

    protected View createView(Context context) {
        return new View(context);
    }

    public static void setEvents(BA ba, View view, String eventName) {
        String sub = eventName.toLowerCase(BA.cul) + "_click";
        if (eventName.length() > 0 && ba.subExists(sub))
            view.setOnClickListener(v -> ba.raiseEvent(v, sub));
    }

    private ViewGroup.LayoutParams params() {
        if (getObject().getLayoutParams() == null)
            getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
        return getObject().getLayoutParams();
    }

    public int getLeft() {
        return params() instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) params()).left : getObject().getLeft();
    }

    public int getTop() {
        return params() instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) params()).top : getObject().getTop();
    }

    public int getWidth() {
        return params().width >= 0 ? params().width : getObject().getWidth();
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        return params().height >= 0 ? params().height : getObject().getHeight();
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fades the view in or out over the given milliseconds. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        View v = getObject();
        v.setAlpha(visible ? 0 : 1);
        v.setVisibility(View.VISIBLE);
        v.animate().alpha(visible ? 1 : 0).setDuration(duration).withEndAction(() -> setVisible(visible));
    }

    public void RemoveView() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null)
            parent.removeView(getObject());
    }
}
