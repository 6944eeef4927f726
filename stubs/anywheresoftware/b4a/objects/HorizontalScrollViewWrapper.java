/* Stand-in for the B4A runtime's HorizontalScrollViewWrapper, written for this project. */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    @Override
    protected View createView(Context context) {
        return new HorizontalScrollView(context);
    }
}
