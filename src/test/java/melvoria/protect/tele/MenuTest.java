/*
 * Starts home fresh before each test and follows the comment button, the Back key and the drawer's
 * items through the dialogs and intents they produce. answer taps a button on the newest
 * AlertDialog, runs the looper and returns whichever dialog is then newest, so chained dialogs can
 * be walked step by step. started pops the next intent that home launched.
 */
package melvoria.protect.tele;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The comment button, the Back key and the drawer's menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    home h;

    @Before
    public void start() throws Exception {
        App.newProcess();
        h = App.start();
    }

    /** Answers the dialog in front with the button and returns the one that follows. */
    static AlertDialog answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        App.idle(100);
        // If the button opens no new dialog, this returns the one that was just answered.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    Intent started() {
        return shadowOf(h).getNextStartedActivity();
    }

    static void assertEmail(Intent mail, String to) {
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The recipient array must hold exactly that one address.
        assertArrayEquals(new String[]{to}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void commentRatesOrReports() {
        App.view(h.getWindow().getDecorView(), "ثبت نظر").performClick();
        assertEquals("آیا از برنامه راضی بودید؟", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // A positive answer to the first question leads to the rating dialog.
        AlertDialog rating = answer(AlertDialog.BUTTON_POSITIVE);
        App.view(rating.getWindow().getDecorView(), "ثبت امتیاز").performClick();
        // The rating view starts an ACTION_EDIT intent to the store's comment link for this
        // package.
        Intent myket = started();
        assertEquals(Intent.ACTION_EDIT, myket.getAction());
        assertEquals("myket://comment?id=melvoria.protect.tele", myket.getDataString());
        // The neutral button closes the rating dialog.
        rating.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertFalse(rating.isShowing());

        App.view(h.getWindow().getDecorView(), "ثبت نظر").performClick();
        // A negative answer leads to a second question. Confirming it opens an email to support
        // whose subject carries the app title, and home stays open.
        answer(AlertDialog.BUTTON_NEGATIVE);
        answer(AlertDialog.BUTTON_POSITIVE);
        Intent mail = started();
        assertEmail(mail, "support@mail.example");
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("پاک کن تلگرام"));
        assertFalse(h.isFinishing());
    }

    @Test
    public void backAsksOnceThenExits() throws Exception {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back asks a question with an exit button. Its positive answer leads to a
        // dialog whose negative button finishes home and saves set_comment as true.
        h.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        App.idle(100);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("خروج", question.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        answer(AlertDialog.BUTTON_POSITIVE).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(h.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("set_comment", false));

        // Default preferences survive App.newProcess, so with set_comment saved the next Back
        // finishes home at once. The newest dialog is still the one left from start-up.
        App.newProcess();
        h = App.start();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        h.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        App.idle(100);
        assertTrue(h.isFinishing());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void drawerMenuItems() {
        // The menu icon opens the drawer, so its items are shown and can be tapped.
        h._imgm.getObject().performClick();
        View menu = h._navi.getNavigationPanel().getObject();
        assertTrue(menu.isShown());

        // The items are found by their tags, "1" to "4".
        menu.findViewWithTag("1").performClick();
        assertEmail(started(), "contact@mail.example");

        menu.findViewWithTag("2").performClick();
        // The privacy item asks first and then opens a browsable intent.
        answer(AlertDialog.BUTTON_POSITIVE);
        Intent privacy = started();
        assertEquals("http://privacy.example/cleaner/privacy_policy.html", privacy.getDataString());
        assertTrue(privacy.hasCategory(Intent.CATEGORY_BROWSABLE));

        menu.findViewWithTag("3").performClick();
        // The about activity built from the started intent shows the app title and the version
        // text.
        about a = Robolectric.buildActivity(about.class, started()).setup().get();
        assertTrue(App.texts(a.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("پاک کن تلگرام", "Version 1.0")));

        menu.findViewWithTag("4").performClick();
        // The fourth item shows the credits in a dialog.
        assertEquals("www.freepik.com\nwww.flaticon.com", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
