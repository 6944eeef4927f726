/* Stand-in for the B4A runtime's ScrollViewWrapper, written for this project: a ScrollView over one panel. */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Wraps a ScrollView whose single child, added by Initialize at innerHeight pixels, getPanel
 * returns.
 */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected View createView(Context context) {
        return new ScrollView(context);
    }

    public void Initialize(BA ba, int innerHeight) {
        Initialize(ba, "");
        getObject().addView(new BALayout(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
    }

    public PanelWrapper getPanel() {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }
}
