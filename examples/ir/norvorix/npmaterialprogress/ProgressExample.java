/*
 * Builds a real activity under Robolectric and a BA whose subs are looked up on this class. It
 * then sets up a broken, graduated circle animating 0 to 80 over 400 ms and a horizontal bar
 * animating 10 to 100 over 300 ms. Both animations are started from the test thread, and the main
 * looper is advanced so they run; their values reach the two static subs through the event names
 * "cp" and "hp".
 */
package ir.norvorix.npmaterialprogress;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A B4A module with a circular and a horizontal progress view, both animated; the update subs
 * print each value. Run with: mvn -q test -Dtest=ProgressExample
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressExample {
    // The module's subs, as raised: <event>_oncircleprogressupdate / _onhorizontalprogressupdate.
    static void _cp_oncircleprogressupdate(float progress) {
        System.out.printf("circle     %5.1f%n", progress);
    }

    static void _hp_onhorizontalprogressupdate(float progress) {
        System.out.printf("horizontal %5.1f%n", progress);
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BALayout layout = new BALayout(activity);
        activity.setContentView(layout);
        BA ba = new BA(activity, layout, null, "pkg", "cls");
        // Subs are read from this class, so their names must be the lower-case event name followed
        // by _oncircleprogressupdate or _onhorizontalprogressupdate.
        ba.loadHtSubs(ProgressExample.class);

        NPCircleProgress cp = new NPCircleProgress();
        cp.Initialize(ba, "cp");
        cp.AddToParent(layout, 20, 20, 240, 240);
        cp.SetCircleBroken(true);
        cp.SetGraduatedEnabled(true);
        cp.SetStartColor(Color.CYAN);
        cp.SetEndColor(Color.BLUE);
        cp.SetTrackColor(Color.LTGRAY);
        cp.SetAnimateType(NPCircleProgress.DECELERATE_INTERPOLATOR);
        cp.SetStartProgress(0);
        cp.SetEndProgress(80);
        cp.SetProgressDuration(400);

        NPHorizontalProgress hp = new NPHorizontalProgress();
        hp.Initialize(ba, "hp");
        hp.AddToParent(layout, 20, 300, 300, 60);
        hp.SetTrackWidth(16);
        hp.SetProgressCornerRadius(8);
        hp.SetProgressTextMoved(true);
        hp.SetStartColor(Color.YELLOW);
        hp.SetEndColor(Color.RED);
        hp.SetAnimateType(NPHorizontalProgress.LINEAR_INTERPOLATOR);
        hp.SetStartProgress(10);
        hp.SetEndProgress(100);
        hp.SetProgressDuration(300);

        cp.StartAnim();
        hp.StartAnim();
        // Nothing animates until the main looper is advanced; one second covers both durations,
        // 400 ms and 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Read after the looper has run, so this is the last value the bar reached, its end
        // progress of 100 once the 300 ms have passed.
        System.out.println("horizontal ends at " + hp.getProgress());
    }
}
