/*
 * Stand-in for the B4A runtime's ServiceHelper, written for this project. The app has no starter
 * service, so an activity always goes on with its own start.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** True: the activity posts its own layout wait, as no starter service runs first. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStart, boolean always) {
            return true;
        }
    }
}
