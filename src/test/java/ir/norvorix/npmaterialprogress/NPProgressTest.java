/*
 * Places NPCircleProgress and NPHorizontalProgress into a BALayout inside a Robolectric activity,
 * with subs loaded from this class so that values raised for "cp" and "hp" land in got. The
 * choreographer is paused, so animation frames advance only as idle steps the looper clock. For
 * both views, animates checks a rising run of values that ends at the end progress, and that
 * StopAnim freezes a second run. The remaining tests cover placement, replacing a designer panel,
 * and an event name with no sub.
 */
package ir.norvorix.npmaterialprogress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

/** The progress wrappers as a B4A module uses them: placed in a panel, animated, raising subs. */
@RunWith(RobolectricTestRunner.class)
public class NPProgressTest {
    /**
     * Static because the subs are static; setUp clears it so that values never carry over between
     * tests.
     */
    static final List<Float> got = new ArrayList<>();
    BALayout root;
    BA ba;

    // The module's subs, found by BA.loadHtSubs.
    static void _cp_oncircleprogressupdate(float p) { got.add(p); }
    static void _hp_onhorizontalprogressupdate(float p) { got.add(p); }

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true); // one frame per clock step, see idle
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        root = new BALayout(a);
        a.setContentView(root);
        ba = new BA(a, root, null, "pkg", "cls");
        ba.loadHtSubs(NPProgressTest.class);
        got.clear();
    }

    /** Runs the main looper for ms, one 16 ms frame at a time. */
    static void idle(long ms) {
        // Steps in whole 16 ms frames, so 200 ms runs 13 steps, t = 0 to 192, or 208 ms in all.
        for (long t = 0; t < ms; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** 0 to 75 over 500 ms: rising values while the looper runs, ending at 75; StopAnim halts a rerun. */
    static void animates(Runnable start, Runnable stop) {
        start.run();
        idle(200);
        int early = got.size();
        // After about 200 of 500 ms, at least three values must have arrived and the latest must
        // lie strictly between 0 and 75, so the run is still in progress.
        assertTrue(early > 2 && got.get(early - 1) > 0 && got.get(early - 1) < 75);
        idle(1000);
        assertTrue(got.size() > early);
        // Equal neighbours are allowed, so only a value that drops below its predecessor fails.
        for (int i = 1; i < got.size(); i++) assertTrue(got.get(i) >= got.get(i - 1));
        assertEquals(75f, got.get(got.size() - 1), 0);
        // Second run: restarted, then stopped after about 100 ms; the count taken at the stop must
        // not grow during the next second.
        got.clear();
        start.run();
        idle(100);
        stop.run();
        int n = got.size();
        idle(1000);
        assertEquals(n, got.size());
        // n > 0 shows the restart did produce values before StopAnim, and a last value below 75
        // shows it was cut short.
        assertTrue(n > 0 && got.get(n - 1) < 75);
    }

    @Test
    public void circleIsPlacedMovedAndAnimated() {
        NPCircleProgress cp = new NPCircleProgress();
        cp.Initialize(ba, "cp");
        cp.AddToParent(root, 10, 20, 200, 200);
        assertArrayEquals(new int[] {10, 20, 200, 200},
                new int[] {cp.getLeft(), cp.getTop(), cp.getWidth(), cp.getHeight()});
        cp.setLeft(40);
        // The looper runs before the view's own left is read, so the layout pass that applies the
        // new value has taken place.
        idle(50);
        assertEquals(40, cp.getObject().getLeft());
        cp.SetAnimateType(NPCircleProgress.LINEAR_INTERPOLATOR);
        cp.SetAnimateType(7);
        assertEquals(1, cp.getObject().getAnimateType());
        cp.SetStartProgress(0);
        cp.SetEndProgress(75);
        cp.SetProgressDuration(500);
        animates(cp::StartAnim, cp::StopAnim);
    }

    @Test
    public void horizontalReplacesDesignerPanelAndAnimates() {
        PanelWrapper base = new PanelWrapper();
        base.Initialize(ba, "");
        root.addView(base.getObject(), new BALayout.LayoutParams(5, 15, 300, 40));
        NPHorizontalProgress hp = new NPHorizontalProgress();
        // The designer path: after DesignerCreateView the wrapper takes base's place in root with
        // base's bounds, and base is detached.
        hp._initialize(ba, null, "hp");
        hp.DesignerCreateView(base, null, null);
        assertNull(base.getObject().getParent());
        assertSame(root, hp.getObject().getParent());
        assertArrayEquals(new int[] {5, 15, 300, 40},
                new int[] {hp.getLeft(), hp.getTop(), hp.getWidth(), hp.getHeight()});
        hp.SetStartProgress(0);
        hp.SetEndProgress(75);
        hp.SetProgressDuration(500);
        animates(hp::StartAnim, hp::StopAnim);
        assertEquals(got.get(got.size() - 1), hp.getProgress(), 0);
    }

    @Test
    public void missingSubIsLoggedAndNothingRaised() {
        NPHorizontalProgress hp = new NPHorizontalProgress();
        // No sub in this class matches "zz", so got must stay empty; the missing name is logged
        // instead.
        hp.Initialize(ba, "zz");
        hp.AddToParent(root, 0, 0, 100, 20);
        hp.SetProgressDuration(100);
        hp.StartAnim();
        idle(500);
        assertTrue(got.isEmpty());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(
                l -> l.msg.equals("lib: NOTFOUND 'zz_onhorizontalprogressupdate")));
    }
}
