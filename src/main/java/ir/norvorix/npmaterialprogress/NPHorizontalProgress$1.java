/*
 * Progress listener for a HorizontalProgressView that relays each update value to a B4A sub named
 * from the wrapper's event name plus "_onhorizontalprogressupdate". It reads the BA and event name
 * through NPHorizontalProgress's static accessors, and its start and finish callbacks do nothing.
 */
package ir.norvorix.npmaterialprogress;

import android.view.View;

import anywheresoftware.b4a.BA;

import com.moos.library.HorizontalProgressView;

    class NPHorizontalProgress$1 implements HorizontalProgressView.HorizontalProgressUpdateListener {
        final NPHorizontalProgress this$0;

        NPHorizontalProgress$1(NPHorizontalProgress nPHorizontalProgress) {
            this.this$0 = nPHorizontalProgress;
        }

        public void onHorizontalProgressStart(View view) {
        }

        public void onHorizontalProgressUpdate(View view, float f) {
            // With event name "hp", the sub looked up is "hp_onhorizontalprogressupdate". If it
            // exists, f is raised through the BA as its single Float argument and the method
            // returns early; otherwise only a NOTFOUND line is logged.
            if (NPHorizontalProgress.getBa(this.this$0).subExists(NPHorizontalProgress.getEventName(this.this$0) + "_onhorizontalprogressupdate")) {
                BA.Log("lib:Raising.. " + NPHorizontalProgress.getEventName(this.this$0) + "_onhorizontalprogressupdate");
                NPHorizontalProgress.getBa(this.this$0).raiseEventFromDifferentThread(NPHorizontalProgress.getBa(this.this$0).context, null, 0, NPHorizontalProgress.getEventName(this.this$0) + "_onhorizontalprogressupdate", true, new Object[]{Float.valueOf(f)});
                return;
            }
            BA.Log("lib: NOTFOUND '" + NPHorizontalProgress.getEventName(this.this$0) + "_onhorizontalprogressupdate");
        }

        public void onHorizontalProgressFinished(View view) {
        }
    }
