/*
 * Exposes a HorizontalProgressView to B4A code as a view wrapper that can also be placed from the
 * designer, built the same way as the circular wrapper. Initialize or _initialize must run first
 * to store the BA, keep a lowercase event name and create the view that becomes the wrapped
 * object. The view enters a layout through AddToParent, or through DesignerCreateView, which swaps
 * out the designer's placeholder panel. Only after that do the position and size accessors work.
 * Setters forward single values to the view and redraw it, StartAnim and StopAnim drive its
 * animation, and getProgress reads the current value back from the view.
 */
package ir.norvorix.npmaterialprogress;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.moos.library.HorizontalProgressView;

@BA.Version(1.1f)
@BA.ShortName("NPHorizontalProgress")
@BA.Author("Sample Author")
public class NPHorizontalProgress extends ViewWrapper<HorizontalProgressView> implements Common.DesignerCustomView {

    /**
     * Codes accepted by SetAnimateType; each one is passed unchanged to the view's setAnimateType.
     */
    public static final int ACCELERATE_DECELERATE_INTERPOLATOR = 0;
    public static final int LINEAR_INTERPOLATOR = 1;
    public static final int ACCELERATE_INTERPOLATOR = 2;
    public static final int DECELERATE_INTERPOLATOR = 3;
    public static final int OVERSHOOT_INTERPOLATOR = 4;

    /**
     * ba and eventName are read by the ProgressUpdateListener below; cv stays null until
     * _initialize runs.
     */
    private BA ba;
    private HorizontalProgressView cv;
    private String eventName;

    /**
     * Relays each update value to the B4A sub named from the event name plus
     * "_onhorizontalprogressupdate"; its start and finish callbacks do nothing.
     */
    private class ProgressUpdateListener implements HorizontalProgressView.HorizontalProgressUpdateListener {

        public void onHorizontalProgressStart(View view) {
        }

        public void onHorizontalProgressUpdate(View view, float progress) {
            // With event name "hp", the sub looked up is "hp_onhorizontalprogressupdate". If it
            // exists, the progress is raised through the BA as its single Float argument and the
            // method returns early; otherwise only a NOTFOUND line is logged.
            String sub = eventName + "_onhorizontalprogressupdate";
            if (ba.subExists(sub)) {
                BA.Log("lib:Raising.. " + sub);
                ba.raiseEventFromDifferentThread(ba.context, null, 0, sub, true, new Object[]{Float.valueOf(progress)});
                return;
            }
            BA.Log("lib: NOTFOUND '" + sub);
        }

        public void onHorizontalProgressFinished(View view) {
        }
    }


    @Override
    public void Initialize(final BA ba, final String eventName) {
        _initialize(ba, null, eventName);
    }

    @Override
    public void _initialize(final BA ba, final Object _param, final String eventName) {
        // Stored lowercase using BA.cul, because the listener builds the sub name it raises from
        // this prefix.
        this.eventName=eventName.toLowerCase(BA.cul);
        this.ba=ba;
        this.cv=new HorizontalProgressView(ba.context);
        setObject(this.cv);
        this.cv.setProgressViewUpdateListener(new ProgressUpdateListener());
    }


    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props)   {
        // Bounds are copied from the placeholder panel before it is removed, so the view takes
        // over its exact position and size.
        AddToParent((ViewGroup)base.getObject().getParent(),base.getLeft(),base.getTop(),base.getWidth(),base.getHeight());
        base.RemoveView();
    }

    public void AddToParent(final ViewGroup parent, final int l, final int t, final int w, final int h) {
        // The accessors below cast getLayoutParams to BALayout.LayoutParams, which holds because
        // the view is added here with that type. They fail before the view has a parent.
        parent.addView(this.cv, new BALayout.LayoutParams(l,t,w,h));
    }


    public void setLeft(final int i) {
        ((BALayout.LayoutParams) this.cv.getLayoutParams()).left=i;
        // The params are changed in place, so the parent must be asked to lay out again for the
        // move to show.
        this.cv.getParent().requestLayout();
    }

    public int getLeft() {
        return ((BALayout.LayoutParams) this.cv.getLayoutParams()).left;
    }

    public void setTop(final int i) {
        ((BALayout.LayoutParams) this.cv.getLayoutParams()).top=i;
        this.cv.getParent().requestLayout();
    }

    public int getTop() {
        return ((BALayout.LayoutParams) this.cv.getLayoutParams()).top;
    }

    public void setWidth(final int i) {
        ((BALayout.LayoutParams) this.cv.getLayoutParams()).width=i;
        this.cv.getParent().requestLayout();
    }

    public int getWidth() {
        return ((BALayout.LayoutParams) this.cv.getLayoutParams()).width;
    }

    public void setHeight(final int i) {
        ((BALayout.LayoutParams) this.cv.getLayoutParams()).height=i;
        this.cv.getParent().requestLayout();
    }

    public int getHeight() {
        return ((BALayout.LayoutParams) this.cv.getLayoutParams()).height;
    }


    public void SetAnimateType( int type) {

        // A code outside 0 to 4, for example 9, matches no case, so the previous animate type
        // stays and only the redraw below runs.
        switch (type)
        {
            case ACCELERATE_DECELERATE_INTERPOLATOR:
                cv.setAnimateType(ACCELERATE_DECELERATE_INTERPOLATOR);
                break;
            case LINEAR_INTERPOLATOR:
                cv.setAnimateType(LINEAR_INTERPOLATOR);
                break;
            case ACCELERATE_INTERPOLATOR:
                cv.setAnimateType(ACCELERATE_INTERPOLATOR);
                break;
            case DECELERATE_INTERPOLATOR:
                cv.setAnimateType(DECELERATE_INTERPOLATOR);
                break;
            case OVERSHOOT_INTERPOLATOR:
                cv.setAnimateType(OVERSHOOT_INTERPOLATOR);
                break;
        }
        cv.invalidate();
    }

    public int getColor() { return 0; }
    public void setColor() { }
    /**
     * Like every setter here, this forwards the value unchanged and then invalidates the view so
     * it redraws with the new setting.
     */
    public void SetTrackColor(int mTrackBackground) {
        cv.setTrackColor(mTrackBackground);
        cv.invalidate();
    }
    public void Invalidate() {
    }
    public void SetEndColor(int color) {
        cv.setEndColor(color);
        cv.invalidate();
    }
    public void SetStartProgress(float startProgress) {
        cv.setStartProgress(startProgress);
        cv.invalidate();
    }
    public void SetEndProgress(float endProgress) {
        cv.setEndProgress(endProgress);
        cv.invalidate();
    }
    public void SetProgress(float mProgress) {
        cv.setProgress(mProgress);
        cv.invalidate();
    }
    public void SetProgressCornerRadius(int progressCornerRadius) {
        cv.setProgressCornerRadius(progressCornerRadius);
        cv.invalidate();
    }
    public void SetProgressDuration(int mProgressDuration) {
        cv.setProgressDuration(mProgressDuration);
        cv.invalidate();
    }
    public void SetProgressTextColor(int mProgressTextColor) {
        cv.setProgressTextColor(mProgressTextColor);
        cv.invalidate();
    }
    public void SetProgressTextMoved(boolean Moved) {
        cv.setProgressTextMoved(Moved);
        cv.invalidate();
    }
    public void SetProgressTextPaddingBottom(int progressTextPaddingBottom) {
        cv.setProgressTextPaddingBottom(progressTextPaddingBottom);
        cv.invalidate();
    }
    public void SetProgressTextSize(int progressTextSize) {
        cv.setProgressTextSize(progressTextSize);
        cv.invalidate();
    }
    public void SetProgressTextVisibility(boolean mProgressTextVisibility) {
        cv.setProgressTextVisibility(mProgressTextVisibility);
        cv.invalidate();
    }
    public void SetStartColor(int startColor) {
        cv.setStartColor(startColor);
        cv.invalidate();
    }
    public void SetTrackEnabled(boolean mTrackEnabled) {
        cv.setTrackEnabled(mTrackEnabled);
        cv.invalidate();
    }
    public void SetTrackWidth(int mTrackWidth) {
        cv.setTrackWidth(mTrackWidth);
        cv.invalidate();
    }
    public boolean RequestFocus() {return false;}
    public void BA() { }
    public void Invalidate2() { }
    public void Invalidate3() { }
    public void Me() { }
    public void SetBackgroundImage() { }
    public void SetColorAnimated() { }
    public void SetLayout() { }
    public void SetLayoutAnimated() { }
    public void SetVisibleAnimated() { }
    public void StartAnim() { cv.startProgressAnimation(); }
    public void StopAnim() { cv.stopProgressAnimation(); }
    /**
     * Reads the value from the view on every call; the wrapper keeps no progress of its own.
     */
    public float getProgress() {
        return cv.getProgress();
    }
}
