package melvoria.protect.tele;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.ump.ConsentInformation;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Test helper: a fresh process for the app, its files, its start and what it shows. */
class App {
    /** Robolectric keeps static fields between tests; a new process of the app starts with none. */
    static void newProcess() throws Exception {
        main.processGlobalsRun = false;
        home.processBA = null;
        home.mostCurrent = null;
        home.previousOne = null;
        home.isFirst = true;
        home.afterFirstLayout = false;
        firebasemessaging.processBA = null;
        starter.processBA = null;
        java.lang.reflect.Field first = firebasemessaging.class.getDeclaredField("firstTime");
        first.setAccessible(true);
        first.set(null, true);
        ConsentInformation.answer = ConsentInformation.NOT_REQUIRED;
        ConsentInformation.formAvailable = false;
    }

    /** A file of the given size under the emulated external storage. */
    static File file(String path, int bytes) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[bytes]);
        return f;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Whether the app logged a line that holds this text. */
    static boolean logged(String text) {
        return org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    /** Runs the main looper until the condition holds, giving other threads time (up to 10 s). */
    static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle(10);
            Thread.sleep(20);
        }
    }

    /** Starts home as Android does and lets it build its screen. */
    static home start() {
        home h = Robolectric.buildActivity(home.class).setup().get();
        idle(3000);
        return h;
    }

    /** The tile whose caption (its view 2) is the given text. */
    static ViewGroup tile(View v, String caption) {
        if (!(v instanceof ViewGroup))
            return null;
        ViewGroup g = (ViewGroup) v;
        if (g.getChildCount() > 2 && g.getChildAt(2) instanceof TextView && ((TextView) g.getChildAt(2)).getText().toString().equals(caption))
            return g;
        for (int i = 0; i < g.getChildCount(); i++)
            if (tile(g.getChildAt(i), caption) != null)
                return tile(g.getChildAt(i), caption);
        return null;
    }

    /** The text of a tile's view: 1 its count, 3 its size. */
    static String tile(home h, String caption, int child) {
        return ((TextView) tile(h.getWindow().getDecorView(), caption).getChildAt(child)).getText().toString();
    }

    /** The shown view with this text. */
    static View view(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (view(((ViewGroup) v).getChildAt(i), text) != null)
                    return view(((ViewGroup) v).getChildAt(i), text);
        return null;
    }

    /** The texts on screen, in the order of the views. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown())
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
