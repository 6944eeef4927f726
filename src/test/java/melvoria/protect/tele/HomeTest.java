/*
 * Checks what the home screen shows for a known file tree: a count and a total size on each
 * category tile, the device storage used and free, and the way a tile opens its file list. storage
 * builds the same tree under any root, so the counts can be placed under either folder that home
 * searches. App.newProcess before a later start makes home read the disk again and run its
 * start-up code anew.
 */
package melvoria.protect.tele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;

import com.telrozo.sh.file.Mfileclass;

import java.text.NumberFormat;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Tile captions exactly as home shows them; App.tile finds a tile by this text.
     */
    static final String VIDEO = "فیلم ها", IMAGES = "تصاویر", DOCUMENTS = "اسناد", AUDIO = "موزیک ها", ALL = "همه";

    /** Video 3 files of 1,000, 2,000 and 3,000 bytes, Images 2, Documents 1, Audio none. */
    static void storage(String telegram) throws Exception {
        App.file(telegram + "/Telegram Video/a.mp4", 1000);
        App.file(telegram + "/Telegram Video/b.mp4", 2000);
        App.file(telegram + "/Telegram Video/c.mp4", 3000);
        App.file(telegram + "/Telegram Images/a.jpg", 500);
        App.file(telegram + "/Telegram Images/b.jpg", 500);
        App.file(telegram + "/Telegram Documents/a.pdf", 700);
        // Audio gets an empty folder, so its tile is present and shows 0.
        new java.io.File(Environment.getExternalStorageDirectory(), telegram + "/Telegram Audio").mkdirs();
    }

    @Before
    public void newProcess() throws Exception {
        App.newProcess();
    }

    @Test
    public void homeShowsEachCategoryAndTheStorage() throws Exception {
        storage("Telegram");
        home h = App.start();
        assertEquals("پاک کن تلگرام", App.texts(h.getWindow().getDecorView()).get(0));
        assertEquals("3", App.tile(h, VIDEO, 1));
        assertEquals("2", App.tile(h, IMAGES, 1));
        assertEquals("1", App.tile(h, DOCUMENTS, 1));
        assertEquals("0", App.tile(h, AUDIO, 1));
        // All is the sum of the four categories: 3 + 2 + 1 + 0 = 6.
        assertEquals("6", App.tile(h, ALL, 1));
        // The video size is 1,000 + 2,000 + 3,000 = 6,000 bytes, compared in upper case.
        assertEquals(home._formatfilesize(6000).toUpperCase(), App.tile(h, VIDEO, 3));
        // All's size is the whole root folder as measured on disk.
        long all = FileUtils.sizeOfDirectory(new java.io.File(Environment.getExternalStorageDirectory(), "Telegram"));
        assertEquals(home._formatfilesize(all).toUpperCase(), App.tile(h, ALL, 3));

        Mfileclass storage = new Mfileclass();
        // Percent used is (total − free) × 100 / total. Half a percent is allowed for the circle's
        // rounding.
        float used = (storage.getTotalspaseIntenal() - storage.getFreespaseInternal()) * 100f / storage.getTotalspaseIntenal();
        assertEquals(used, h._npcircleprogress1.getObject().getProgress(), 0.5f);
        String free = App.texts(h.getWindow().getDecorView()).get(1);
        assertTrue(free.startsWith("فضای خالی دستگاه: "));
        // substring(18) drops the 18-character label with its colon and space, leaving the number
        // and the unit.
        String[] shown = free.substring(18).split(" ");
        String[] expected = home._formatfilesize(storage.getFreespaseInternal()).split(" ");
        assertEquals(expected[1], shown[1]);
        // Free space can change between the app's reading and this one, so the unit must match
        // exactly and the number may differ by up to 1.
        assertEquals(NumberFormat.getInstance().parse(expected[0]).doubleValue(),
                NumberFormat.getInstance().parse(shown[0]).doubleValue(), 1);
    }

    @Test
    public void telegramIsFoundUnderAndroidDataOrMissing() throws Exception {
        home h = App.start();
        // With no folder at either location, every tile counts 0.
        for (String caption : new String[]{VIDEO, IMAGES, DOCUMENTS, AUDIO, ALL})
            assertEquals("0", App.tile(h, caption, 1));

        // The second location is under Android/data, and a new process makes home search for the
        // folder again.
        storage("Android/data/org.telegram.messenger/files/Telegram");
        App.newProcess();
        h = App.start();
        assertEquals("3", App.tile(h, VIDEO, 1));
        assertEquals("6", App.tile(h, ALL, 1));
    }

    @Test
    public void tappingATileListsItsFiles() throws Exception {
        storage("Telegram");
        home h = App.start();
        // The tap stores the category in file_lst._files and finishes home.
        App.tile(h.getWindow().getDecorView(), VIDEO).performClick();
        Intent list = shadowOf(h).getNextStartedActivity();
        assertEquals(file_lst.class.getName(), list.getComponent().getClassName());
        assertEquals("Video", file_lst._files);
        assertTrue(h.isFinishing());

        file_lst l = Robolectric.buildActivity(file_lst.class, list).setup().get();
        // Each row is the file name, four spaces and its formatted size.
        assertTrue(App.texts(l.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("a.mp4    " + home._formatfilesize(1000),
                "b.mp4    " + home._formatfilesize(2000), "c.mp4    " + home._formatfilesize(3000))));
        // Back starts home explicitly and then closes the list.
        l.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(home.class.getName(), shadowOf(l).getNextStartedActivity().getComponent().getClassName());
        assertTrue(l.isFinishing());
    }

    @Test
    public void guidePromptShowsOnTheFirstStartOnly() throws Exception {
        String prompt = "دکمه تلگرام";
        // The prompt is shown on the first start only. The state that hides it survives
        // App.newProcess, which resets only static fields.
        assertTrue(App.texts(App.start().getWindow().getDecorView()).contains(prompt));
        App.newProcess();
        assertFalse(App.texts(App.start().getWindow().getDecorView()).contains(prompt));
    }
}
