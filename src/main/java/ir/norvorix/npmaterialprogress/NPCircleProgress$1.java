/*
 * Progress listener for a CircleProgressView that relays each update value to a B4A sub named from
 * the wrapper's event name plus "_oncircleprogressupdate". It reads the BA and the event name
 * through NPCircleProgress's static accessors, and its start and finish callbacks do nothing.
 */
package ir.norvorix.npmaterialprogress;

import android.view.View;

import anywheresoftware.b4a.BA;

import com.moos.library.CircleProgressView;

    class NPCircleProgress$1 implements CircleProgressView.CircleProgressUpdateListener {
        final NPCircleProgress this$0;

        NPCircleProgress$1(NPCircleProgress nPCircleProgress) {
            this.this$0 = nPCircleProgress;
        }

        public void onCircleProgressStart(View view) {
        }

        public void onCircleProgressUpdate(View view, float f) {
            // With event name "cp", the sub looked up is "cp_oncircleprogressupdate". If it
            // exists, f is raised as its single Float argument and the method returns; otherwise a
            // NOTFOUND line is logged.
            if (NPCircleProgress.getBa(this.this$0).subExists(NPCircleProgress.getEventName(this.this$0) + "_oncircleprogressupdate")) {
                BA.Log("lib:Raising.. " + NPCircleProgress.getEventName(this.this$0) + "_oncircleprogressupdate");
                NPCircleProgress.getBa(this.this$0).raiseEventFromDifferentThread(NPCircleProgress.getBa(this.this$0).context, null, 0, NPCircleProgress.getEventName(this.this$0) + "_oncircleprogressupdate", true, new Object[]{Float.valueOf(f)});
                return;
            }
            BA.Log("lib: NOTFOUND '" + NPCircleProgress.getEventName(this.this$0) + "_oncircleprogressupdate");
        }

        public void onCircleProgressFinished(View view) {
        }
    }
