/*
 * Tests the firebasemessaging receiver by broadcasting C2DM RECEIVE intents whose extras carry the
 * message kind, the link and an "yyyy/MM/dd HH:mm" expiry time, then checking under Robolectric
 * which activities and services were started and what was logged. Each test begins with
 * App.newProcess, so process flags such as main.processGlobalsRun start over. The helpers
 * broadcast, started and at are shared by all the tests.
 */
package melvoria.protect.tele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Messages broadcast to the firebasemessaging receiver, their extras the message's data. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    static final String LINK = "https://www.instagram.com/p/abc/";
    /**
     * 86,400,000 ms; passed as a positive or negative offset to at so that the expiry time is a
     * day ahead or a day past.
     */
    static final long DAY = 24 * 3600 * 1000L;
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() throws Exception {
        App.newProcess();
    }

    void broadcast(String kind, String exptime) {
        // The intent names firebasemessaging as its class, so only that receiver gets it.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setClass(app, firebasemessaging.class)
                .putExtra("kind", kind).putExtra("Link", LINK).putExtra("exptime", exptime));
        App.idle(10);
    }

    Intent started() {
        // Robolectric removes the intent it returns from its queue and gives null when none is
        // left, so a null here means nothing was opened since the last call.
        return shadowOf(app).getNextStartedActivity();
    }

    /** "yyyy/MM/dd HH:mm", from now plus the offset; in Persian digits if asked. */
    static String at(long offset, boolean persian) {
        String s = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(System.currentTimeMillis() + offset);
        // The loop test includes persian, so with false no digit is replaced; otherwise each ASCII
        // digit moves to the same offset from '۰', for example '7' becomes '۰' + 7.
        for (char d = '0'; persian && d <= '9'; d++)
            s = s.replace(d, (char) ('۰' + d - '0'));
        return s;
    }

    @Test
    public void messagesOpenTheirLinkInInstagram() throws Exception {
        assertFalse(main.processGlobalsRun);
        broadcast("instagramp", at(DAY, false));
        // The first broadcast runs the process globals, which newProcess had left unset.
        assertTrue(main.processGlobalsRun);
        Intent open = started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(LINK, open.getDataString());
        assertEquals("com.instagram.android", open.getPackage());
        Object fm = firebasemessaging._fm;

        // The same link opens when the expiry time is written in Persian digits.
        broadcast("instagramu", at(DAY, true));
        assertEquals(LINK, started().getDataString());
        // The receiver keeps its _fm object between broadcasts in one process.
        assertSame(fm, firebasemessaging._fm);
    }

    @Test
    public void theStarterThatHomeStartsSubscribesToBothTopicsOnce() throws Exception {
        App.start();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(starter.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(starter.class, service).create();
        App.idle(10);
        App.start();
        // After the starter service has been created, a second App.start starts no service.
        assertNull(shadowOf(app).getNextStartedService());
        for (String topic : new String[]{"general", "melvoria.protect.teleMyket"})
            assertEquals(1, ShadowLog.getLogs().stream().filter(l -> l.msg.equals("Subscribed to topic: " + topic)).count());
    }

    @Test
    public void expiredAndOtherMessagesOpenNothing() {
        broadcast("instagramp", at(-DAY, false));
        broadcast("instagramu", at(-DAY, true));
        broadcast("notif", at(DAY, false));
        // One null covers all three broadcasts: two with an expiry time a day past and one of a
        // kind that opens no link.
        assertNull(started());
    }

    @Test
    public void malformedMessageIsLoggedAndTheReceiverGoesOn() {
        broadcast("instagramp", "2030/01/01");
        broadcast("instagramp", "2029/13/45 25:61");
        assertNull(started());
        // Both malformed times lead to this logged message instead of an exception escaping the
        // receiver.
        assertTrue(App.logged("اینستاگرام نصب نیست !"));
        broadcast("instagramp", "2031/02/03 10:00");
        // A well-formed time after the failures still opens the link, so the receiver keeps
        // handling messages.
        assertNotNull(started());
    }
}
