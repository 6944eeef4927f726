/*
 * Runs a local HTTP server that records each request and answers with the bytes in answer. It
 * serves as the HTTP proxy for the link lookup behind the open button, and as the image host for
 * the drawer's ads. The first test checks which intent the fetched link becomes. The second stores
 * ads through codebox._setmenuad and checks the rows home builds from them. The proxy properties
 * are cleared after each test so they do not leak into later tests in the same JVM.
 */
package melvoria.protect.tele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Open Telegram through the link server, and the drawer's ads. */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {
    HttpServer server;
    /**
     * Requested URIs in arrival order; requests sent through the proxy arrive with the full URL.
     */
    final List<String> asked = new ArrayList<>();
    /**
     * Must be set before the request that reads it; it is sent with status 200 and its exact
     * length.
     */
    byte[] answer;

    @Before
    public void serve() throws Exception {
        App.newProcess();
        // Port 0 lets the system pick a free port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            asked.add(x.getRequestURI().toString());
            x.sendResponseHeaders(200, answer.length);
            x.getResponseBody().write(answer);
            x.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    static Intent waitForStart(home h) throws Exception {
        // The start happens after a request on another thread, so this waits, up to App.until's
        // limit, for the intent.
        App.until(() -> shadowOf(h).peekNextStartedActivity() != null);
        return shadowOf(h).getNextStartedActivity();
    }

    @Test
    public void openTelegramFollowsTheServersLink() throws Exception {
        // Plain http requests go to the local server as a proxy, so the app's fixed lookup URL
        // reaches it.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        home h = App.start();
        // Set after start, so the reply goes to the request made by the tap.
        answer = "https://t.me/some_channel".getBytes(StandardCharsets.UTF_8);
        App.view(h.getWindow().getDecorView(), "باز کردن تلگرام").performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        // A waiting dialog is shown while the link is fetched and is closed once the intent
        // starts.
        assertTrue(wait.isShowing());
        Intent telegram = waitForStart(h);
        assertEquals("http://links.example/cleaner2/link.php", asked.get(0));
        assertFalse(wait.isShowing());
        // A t.me link opens as ACTION_VIEW without the browsable category, while the other link
        // gets that category.
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals("https://t.me/some_channel", telegram.getDataString());
        assertFalse(telegram.hasCategory(Intent.CATEGORY_BROWSABLE));

        answer = "https://example.org/page".getBytes(StandardCharsets.UTF_8);
        App.view(h.getWindow().getDecorView(), "باز کردن تلگرام").performClick();
        Intent browser = waitForStart(h);
        assertEquals("https://example.org/page", browser.getDataString());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void drawerListsTheSavedAds() throws Exception {
        home h = App.start();
        ViewGroup ads = (ViewGroup) h._scv_ads.getPanel().getObject();
        // No ads are saved yet, so the panel is empty.
        assertEquals(0, ads.getChildCount());

        // Real PNG bytes, so the image loader can decode what the server returns.
        answer = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/assets/ads.png"));
        String images = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        codebox._setmenuad(h.activityBA, "First offer##Second offer", "https://a.example/1##https://a.example/2",
                images + "1.png##" + images + "2.png");
        h = App.start();
        ads = (ViewGroup) h._scv_ads.getPanel().getObject();
        // Two entries give four children, with the ad rows at the even indexes 0 and 2.
        assertEquals(4, ads.getChildCount());
        for (int entry = 0; entry < 2; entry++) {
            ViewGroup ad = (ViewGroup) ads.getChildAt(entry * 2);
            assertEquals(entry == 0 ? "First offer" : "Second offer", ((TextView) ad.getChildAt(0)).getText().toString());
            assertEquals("Ad", ((TextView) ad.getChildAt(1)).getText().toString());
            ImageView image = (ImageView) ad.getChildAt(2);
            // The images load on another thread, so the test waits until each one has a drawable.
            App.until(() -> image.getDrawable() != null);
            assertNotNull(image.getDrawable());
        }
        // Each image is fetched once, which makes two requests.
        assertEquals(2, asked.size());
        // Part 0 taps the second row itself, and parts 1 and 2 tap its children 0 and 2. Every one
        // of these taps opens the second link.
        for (int part = 0; part < 3; part++) {
            View tapped = part == 0 ? ads.getChildAt(2) : ((ViewGroup) ads.getChildAt(2)).getChildAt(part * 2 - 2);
            tapped.performClick();
            assertEquals("https://a.example/2", shadowOf(h).getNextStartedActivity().getDataString());
        }

        // An entry without a link is left out; the others are still listed.
        codebox._setmenuad(h.activityBA, "First offer##Second offer", "https://a.example/1", "");
        h = App.start();
        ads = (ViewGroup) h._scv_ads.getPanel().getObject();
        // Only the first title has a link, so only its row is kept, giving 2 children.
        assertEquals(2, ads.getChildCount());
        ads.getChildAt(0).performClick();
        assertEquals("https://a.example/1", shadowOf(h).getNextStartedActivity().getDataString());
    }
}
