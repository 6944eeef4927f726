/*
 * Drives the trash icon on the home tiles against the fixed tree that HomeTest.storage writes, and
 * checks what is deleted, what survives and how home is rebuilt. trash taps the icon and answers
 * the confirmation dialog. reload replays the activity chain that follows a deletion, from home to
 * load and back to home, and returns the home instance that counted the files again.
 */
package melvoria.protect.tele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeleteTest {
    final File telegram = new File(Environment.getExternalStorageDirectory(), "Telegram");

    @Before
    public void storage() throws Exception {
        App.newProcess();
        HomeTest.storage("Telegram");
    }

    /** Taps the trash icon (the tile's last view) and answers the question with the given button. */
    static void trash(home h, String caption, int button) {
        ViewGroup tile = App.tile(h.getWindow().getDecorView(), caption);
        // The tile's last child is the trash icon; its click opens the dialog that the next line
        // answers.
        tile.getChildAt(tile.getChildCount() - 1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Lets the main looper run the work that the button's click posted.
        App.idle(100);
    }

    /** load is started; it brings home back, which reads its counts anew. */
    static home reload(home h) {
        Intent load = shadowOf(h).getNextStartedActivity();
        assertEquals(melvoria.protect.tele.load.class.getName(), load.getComponent().getClassName());
        // load finishes itself at once and starts home. That intent is then built, so home reads
        // its counts from disk again.
        load l = Robolectric.buildActivity(load.class, load).setup().get();
        assertTrue(l.isFinishing());
        Robolectric.buildActivity(home.class, shadowOf(l).getNextStartedActivity()).setup();
        App.idle(3000);
        // The controller's result is not kept, so the new instance is taken from home.mostCurrent.
        return home.mostCurrent;
    }

    @Test
    public void deletingACategoryAsksFirst() throws Exception {
        home h = App.start();
        // A negative answer leaves all three video files in place and keeps home open.
        trash(h, HomeTest.VIDEO, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("آیا مایل به حذف  فایل ها هستید؟", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(3, new File(telegram, "Telegram Video").list().length);
        assertFalse(h.isFinishing());

        trash(h, HomeTest.VIDEO, AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(telegram, "Telegram Video").exists());
        // A positive answer removes the folder and finishes home. After the reload, Video shows 0
        // and All drops from 6 to 3, which is 2 images plus 1 document.
        assertTrue(h.isFinishing());
        h = reload(h);
        assertEquals("0", App.tile(h, HomeTest.VIDEO, 1));
        assertEquals("2", App.tile(h, HomeTest.IMAGES, 1));
        assertEquals("3", App.tile(h, HomeTest.ALL, 1));
    }

    @Test
    public void deletingAllKeepsOtherFiles() throws Exception {
        // other.txt lies directly in the root folder, outside every category.
        App.file("Telegram/other.txt", 10);
        home h = App.start();
        trash(h, HomeTest.ALL, AlertDialog.BUTTON_POSITIVE);
        assertEquals("در حال حذف فایل در پس زمینه", ShadowToast.getTextOfLatestToast());
        // Only other.txt is left: the category folders are gone, and the file outside them is
        // kept.
        assertEquals(1, telegram.list().length);
        h = reload(h);
        // All counts only files in the categories, so it shows 0 even though other.txt remains.
        for (String caption : new String[]{HomeTest.VIDEO, HomeTest.IMAGES, HomeTest.DOCUMENTS, HomeTest.AUDIO, HomeTest.ALL})
            assertEquals("0", App.tile(h, caption, 1));
    }
}
