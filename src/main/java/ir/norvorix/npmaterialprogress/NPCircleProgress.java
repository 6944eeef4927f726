/*
 * Exposes a CircleProgressView to B4A code as a view wrapper that can also be placed from the
 * designer. Initialize or _initialize must run first: it stores the BA, keeps a lowercase event
 * name, creates the view and makes it the wrapped object. The view then enters a layout either
 * through AddToParent or through DesignerCreateView, which puts it where the designer's
 * placeholder panel was. Only after that do the position and size accessors work, since they cast
 * the view's layout params. Each styling and progress setter forwards one value to the view and
 * redraws it, and StartAnim and StopAnim drive its progress animation.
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

import com.moos.library.CircleProgressView;

@BA.ShortName("NPCircleProgress")
public class NPCircleProgress extends ViewWrapper<CircleProgressView> implements Common.DesignerCustomView {

    /**
     * Codes accepted by SetAnimateType; each one is passed unchanged to the view's setAnimateType.
     */
    public static final int ACCELERATE_DECELERATE_INTERPOLATOR=0;
    public static final int LINEAR_INTERPOLATOR=1;
    public static final int ACCELERATE_INTERPOLATOR=2;
    public static final int DECELERATE_INTERPOLATOR=3;
    public static final int OVERSHOOT_INTERPOLATOR=4;

    /**
     * ba and eventName are read by the ProgressUpdateListener below; cv stays null until
     * _initialize runs, so every setter needs initialization first.
     */
    private BA ba;
    private CircleProgressView cv;
    private String eventName;

    /**
     * Relays each update value to the B4A sub named from the event name plus
     * "_oncircleprogressupdate"; its start and finish callbacks do nothing.
     */
    private class ProgressUpdateListener implements CircleProgressView.CircleProgressUpdateListener {

        public void onCircleProgressStart(View view) {
        }

        public void onCircleProgressUpdate(View view, float progress) {
            // With event name "cp", the sub looked up is "cp_oncircleprogressupdate". If it
            // exists, the progress is raised as its single Float argument and the method returns;
            // otherwise a NOTFOUND line is logged.
            String sub = eventName + "_oncircleprogressupdate";
            if (ba.subExists(sub)) {
                BA.Log("lib:Raising.. " + sub);
                ba.raiseEventFromDifferentThread(ba.context, null, 0, sub, true, new Object[]{Float.valueOf(progress)});
                return;
            }
            BA.Log("lib: NOTFOUND '" + sub);
        }

        public void onCircleProgressFinished(View view) {
        }
    }


    @Override
    public void Initialize(final BA ba, final String eventName) {
        _initialize(ba, null, eventName);
    }

    @Override
    public void _initialize(final BA ba, final Object _param, final String eventName) {
        // Stored lowercase using BA.cul; the listener appends its event suffix to this prefix when
        // it looks up and raises the sub.
        this.eventName=eventName.toLowerCase(BA.cul);
        this.ba=ba;
        this.cv=new CircleProgressView(ba.context);
        setObject(this.cv);
        this.cv.setProgressViewUpdateListener(new ProgressUpdateListener());
    }


    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props)   {
        // The placeholder panel's parent and bounds are read before the panel is removed, so the
        // view lands at the same left, top, width and height.
        AddToParent((ViewGroup)base.getObject().getParent(),base.getLeft(),base.getTop(),base.getWidth(),base.getHeight());
        base.RemoveView();
    }

    public void AddToParent(final ViewGroup parent, final int l, final int t, final int w, final int h) {
        // Adding the view with BALayout.LayoutParams is what lets the accessors below cast
        // getLayoutParams to that type. Before the view is added, getLayoutParams returns null and
        // they fail.
        parent.addView(this.cv, new BALayout.LayoutParams(l,t,w,h));
    }


    public void setLeft(final int i) {
        ((BALayout.LayoutParams) this.cv.getLayoutParams()).left=i;
        // Changing fields of the params object in place does not start a layout pass by itself, so
        // the parent is asked to lay out again.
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


    /**
     * Only codes 0 to 4 reach the view. SetAnimateType(1) matches LINEAR_INTERPOLATOR and passes 1
     * on, while SetAnimateType(7) matches no case, leaves the animate type as it was and only
     * redraws.
     */
    public void SetAnimateType( int type) {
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

    public void Invalidate() {
    }
    /**
     * Each setter from here on hands its value to the view unchanged and then invalidates it, so
     * the next draw shows the new setting. None of them checks ranges or ordering, such as a start
     * progress above the end progress.
     */
    public void SetCircleBroken(boolean mCircleBroken) {
        cv.setCircleBroken(mCircleBroken);
        cv.invalidate();
    }

    public int getColor() { return 0; }
    public void setColor() { }

    public void SetEndColor(int mEndColor) {
        cv.setEndColor(mEndColor);
        cv.invalidate();
    }

    public void SetEndProgress(float mEndValue) {
        cv.setEndProgress(mEndValue);
        cv.invalidate();
    }

    public void SetFillEnabled(boolean mFillEnabled) {
        cv.setFillEnabled(mFillEnabled);
        cv.invalidate();
    }

    public void SetGraduatedEnabled(boolean mGraduatedEnabled) {
        cv.setGraduatedEnabled(mGraduatedEnabled);
        cv.invalidate();
    }

    public void SetProgress(float mProgressValue) {
        cv.setProgress(mProgressValue);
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

    public void SetProgressTextSize(int progressTextSize) {
        cv.setProgressTextSize(progressTextSize);
        cv.invalidate();
    }

    public void SetProgressTextVisibility(boolean mProgressTextVisibility) {
        cv.setProgressTextVisibility(mProgressTextVisibility);
        cv.invalidate();
    }

    public void SetScaleZoneCornerRadius(int mScaleZoneCornerRadius) {
        cv.setScaleZoneCornerRadius(mScaleZoneCornerRadius);
        cv.invalidate();
    }

    public void SetScaleZoneLength(float mScaleZoneLength) {
        cv.setScaleZoneLength(mScaleZoneLength);
        cv.invalidate();
    }

    public void SetScaleZonePadding(int mScaleZonePadding) {
        cv.setScaleZonePadding(mScaleZonePadding);
        cv.invalidate();
    }

    public void SetScaleZoneWidth(float mScaleZoneWidth) {
        cv.setScaleZoneWidth(mScaleZoneWidth);
        cv.invalidate();
    }

    public void SetStartColor(int mStartColor) {
        cv.setStartColor(mStartColor);
        cv.invalidate();
    }

    public void SetStartProgress(float mStartValue) {
        cv.setStartProgress(mStartValue);
        cv.invalidate();
    }

    public void SetTrackColor(int mTrackColor) {
        cv.setTrackColor(mTrackColor);
        cv.invalidate();
    }

    public void SetTrackEnabled(boolean mTrackEnabled) {
        cv.setTrackEnabled(mTrackEnabled);
        cv.invalidate();
    }

    public void SetTrackWidth(int trackWidth) {
        cv.setTrackWidth(trackWidth);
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
    /**
     * StartAnim and StopAnim call the view's animation methods directly, with no invalidate after
     * them.
     */
    public void StartAnim() {
        cv.startProgressAnimation();
    }
    public void StopAnim() { cv.stopProgressAnimation();}

}
