/*
 * Stand-in for the B4A runtime's Common keywords, written for this project from its callers:
 * sizes, bitmaps from the assets, starting activities, message boxes whose buttons raise
 * msgbox_result, the progress dialog, toasts, number formatting and maths, Sleep, WaitFor and
 * CallSubDelayed, ExitApplication (finishes the app's activities; the JVM goes on) and logging.
 */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class Common {
    public static final Object Null = null;
    public static final boolean True = true;
    public static float Density = 1;
    public static final Regex Regex = new Regex();
    public static final DateTime DateTime = new DateTime();
    public static final B4AApplication Application = new B4AApplication();
    private static ProgressDialog progressDialog;

    /** A custom view that the designer or code places; the progress views implement it. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String eventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }

    public static void LogImpl(String id, String message, int color) {
        BA.Log(message);
    }

    public static Exception LastException(BA ba) {
        return (ba.processBA != null ? ba.processBA : ba).getLastException();
    }

    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static double Logarithm(double number, double base) {
        return Math.log(number) / Math.log(base);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    /** Grouped digits, at least minInt integer digits and at most maxFrac fraction digits. */
    public static String NumberFormat(double number, int minInt, int maxFrac) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance();
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        return f.format(number);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName));
        try {
            return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), BitmapFactory.decodeStream(in));
        } finally {
            in.close();
        }
    }

    /** The activity in front, or else the BA's own context. */
    private static Context currentContext(BA ba) {
        WeakReference<BA> activityBA = ba.sharedProcessBA.activityBA;
        if (ba.activity != null)
            return ba.activity;
        if (activityBA != null && activityBA.get() != null)
            return activityBA.get().activity;
        return ba.context;
    }

    /** Starts an Intent, or the activity module that a class stands for. */
    public static void StartActivity(BA ba, Object activity) {
        Context context = currentContext(ba);
        Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void ExitApplication() {
        for (WeakReference<Activity> ref : BA.activities) {
            if (ref.get() != null)
                ref.get().finish();
        }
        BA.activities.clear();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(currentContext(ba));
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /**
     * Shows an AlertDialog with the buttons whose texts are not empty. A button raises msgbox_result
     * with DialogResponse POSITIVE, CANCEL or NEGATIVE; cancelling the dialog raises CANCEL.
     */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
                                      String negative, CanvasWrapper.BitmapWrapper icon, final BA ba,
                                      boolean cancelable) {
        DialogInterface.OnClickListener click = (dialog, which) -> ba.raiseEvent(dialog, "msgbox_result", which);
        AlertDialog.Builder b = new AlertDialog.Builder(currentContext(ba)).setMessage(message).setTitle(title)
                .setCancelable(cancelable);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null && icon.IsInitialized())
            b.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
        b.setOnCancelListener(dialog -> ba.raiseEvent(dialog, "msgbox_result", DialogResponse.CANCEL));
        return b.show();
    }

    /** Resumes the sub on the main looper after the given milliseconds. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(() -> {
            try {
                rs.resume(ba, null);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, milliseconds);
    }

    /**
     * Calls the module's sub later on the main thread. A receiver module first gets a broadcast, so
     * that its process BA and globals are set up before the sub runs.
     */
    public static void CallSubDelayed(BA ba, Object component, final String sub) {
        final Class<?> module = (Class<?>) component;
        if (android.content.BroadcastReceiver.class.isAssignableFrom(module))
            ba.context.sendBroadcast(new Intent(ba.context, module));
        BA.handler.post(() -> {
            try {
                ((BA) module.getField("processBA").get(null)).raiseEvent2(null, true, sub, true);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Resumes the sub when the event is raised (by the given sender, if one is given); the event's
     * arguments are its result.
     */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitFor(event, rs, senderFilter);
    }
}
