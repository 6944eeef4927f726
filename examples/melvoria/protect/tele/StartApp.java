package melvoria.protect.tele;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start: Robolectric, the host, launches home as Android would, lets the main looper run
 * until activity_create has built the screen, creates the starter service that home started, prints
 * the push topics it subscribed to and the texts on screen and saves a screenshot to
 * target/home.png, on a phone-sized screen. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("melvoria.protect.tele", "melvoria.protect.tele.home");
        home activity = Robolectric.buildActivity(home.class, launcher).setup().get();
        // Android's part: create the service that home started (the starter).
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        if (service != null)
            Robolectric.buildService((Class<? extends Service>) Class.forName(service.getComponent().getClassName()), service).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (ShadowLog.LogItem log : ShadowLog.getLogs())
            if (log.msg.startsWith("Subscribed to topic:"))
                System.out.println(log.msg);
        View screen = activity.getWindow().getDecorView();
        print(screen);
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }

    private static void print(View v) {
        if (v instanceof TextView && v.isShown())
            System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i));
    }
}
