/*
 * Stand-in for the B4A runtime's PanelWrapper, written for this project: a BALayout. LoadLayout
 * inflates res/layout/<name>.xml into the panel and wires each view's events, its id naming its
 * event as the B4A designer does.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Lays views out on a BALayout; LoadLayout returns nothing here, unlike B4A's, which returns the
 * loaded layout's values.
 */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected View createView(Context context) {
        return new BALayout(context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public ConcreteViewWrapper GetView(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public void LoadLayout(String layoutFile, BA ba) {
        int id = ba.context.getResources().getIdentifier(layoutFile, "layout", ba.context.getPackageName());
        int first = getObject().getChildCount();
        LayoutInflater.from(ba.context).inflate(id, getObject(), true);
        for (int i = first; i < getObject().getChildCount(); i++)
            wire(ba, getObject().getChildAt(i));
    }

    private static void wire(BA ba, View view) {
        if (view.getId() != View.NO_ID)
            setEvents(ba, view, view.getResources().getResourceEntryName(view.getId()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                wire(ba, ((ViewGroup) view).getChildAt(i));
        }
    }
}
