/*
 * Stand-in for the B4A runtime's BA, written for this project from its callers. A module's BA finds
 * its subs (methods named _xxx, looked up in lower case), raises events to them by name with the
 * sender held for Common.Sender, and resumes the ResumableSubs that wait for an event (WaitFor).
 * An activity's BA reaches the subs of its module through the process BA; a class module's BA
 * calls its instance.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** Activities that the app's BAs were made for, so that ExitApplication can finish them. */
    public static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    private final Object eventsTarget;
    private Exception lastException;

    /** The process BA of a module (processBA null), or the BA of an activity over its process BA. */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this(context, vg, processBA, null, null, null);
    }

    public BA(Context context, BALayout vg, BA processBA, SharedProcessBA.ModuleType type, String className) {
        this(context, vg, processBA, null, null, null);
    }

    /** A class module's BA: it lives in its parent's context and raises events on eventsTarget. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this(parent.context, parent.vg, parent.processBA != null ? parent.processBA : parent, eventsTarget, htSubs,
                parent.activity);
    }

    private BA(Context context, BALayout vg, BA processBA, Object eventsTarget, HashMap<String, Method> htSubs,
               Activity parentActivity) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.activity = context instanceof Activity ? (Activity) context : parentActivity;
        this.sharedProcessBA = processBA != null ? processBA.sharedProcessBA : new SharedProcessBA();
        applicationContext = context.getApplicationContext();
        if (context instanceof Activity)
            activities.add(new WeakReference<Activity>((Activity) context));
    }

    public static class SharedProcessBA {
        public enum ModuleType {RECEIVER}

        public WeakReference<BA> activityBA;
        final ArrayList<Object[]> waiting = new ArrayList<Object[]>();
    }

    /** A sub that can pause (Sleep, WaitFor) and later resume from its saved state. */
    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** Lets a class module answer a sub call itself; SubNotFound sends the call on to the sub table. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    private HashMap<String, Method> subs() {
        if (htSubs != null)
            return htSubs;
        return processBA != null ? processBA.subs() : new HashMap<String, Method>();
    }

    public boolean subExists(String sub) {
        return subs().containsKey(sub.toLowerCase(cul));
    }

    public void waitFor(String event, ResumableSub rs, Object senderFilter) {
        sharedProcessBA.waiting.add(new Object[]{event.toLowerCase(cul), rs, unwrap(senderFilter), this});
    }

    private static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
    }

    /** Resumes the first ResumableSub that waits for this event from this sender; false if none does. */
    private boolean resumeWaiting(String event, Object sender, Object[] params) throws Exception {
        for (Iterator<Object[]> it = sharedProcessBA.waiting.iterator(); it.hasNext(); ) {
            Object[] w = it.next();
            if (w[0].equals(event) && (w[2] == null || w[2] == unwrap(sender))) {
                it.remove();
                ((ResumableSub) w[1]).resume((BA) w[3], params);
                return true;
            }
        }
        return false;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
                              Object... params) {
        event = event.toLowerCase(cul);
        if (params == null)
            params = new Object[0];
        Object oldSender = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (resumeWaiting(event, sender, params))
                return null;
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = subs().get(event);
            if (m == null) {
                if (throwErrorIfMissing)
                    throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(oldSender);
        }
    }

    /** Raises the event later on the main thread. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    /** Raises the event on the main thread, whichever thread calls it. */
    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissing, params));
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Events reach a paused activity's subs too, so there is nothing to hold back. */
    public void setActivityPaused(boolean paused) {
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log(msg);
    }

    public static void Log(String msg) {
        Log.i("B4A", msg);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
    }

    /** Whole numbers have no fraction part, so ticks read back as digits only. */
    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        return Double.toString(d);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (test instanceof Number && values[i] instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue()
                    : String.valueOf(test).equals(String.valueOf(values[i])))
                return i;
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }
}
