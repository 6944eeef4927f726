/*
 * Stand-in for the B4A runtime's ServiceHelper, written for this project. An activity starts the
 * package's starter service when the process has none yet, and goes on with its own start.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** True: the activity posts its own layout wait, without waiting for the starter. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStart, boolean always) {
            try {
                Class<?> starter = Class.forName(activity.getPackageName() + ".starter");
                if (starter.getField("processBA").get(null) == null)
                    activity.startService(new Intent(activity, starter));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            return true;
        }
    }
}
