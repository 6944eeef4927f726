/*
 * Exercises Mfileclass against a card folder named by SECONDARY_STORAGE, which is wiped before and
 * after every test. The first test chains card-relative operations (names such as "a/b" resolved
 * under getRemovablePath) with the General ones, which take absolute paths under internal storage.
 * It then checks which files exist, that each kept its content and timestamp T, and that the size
 * getters agree with java.io.File. The other tests cover a card path that names a file, and
 * formatSize's truncation and separators.
 */
package com.telrozo.sh.file;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.os.Environment;
import java.io.File;
import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MfileclassTest {
    /**
     * Fixed modification time stamped on every source file, so the later checks show that copies
     * and moves keep lastModified.
     */
    private static final long T = 1_000_000_000_000L;
    private final Mfileclass sd = new Mfileclass();
    /**
     * new File(null) throws NullPointerException, so the runner's environment has to set
     * SECONDARY_STORAGE.
     */
    private final File card = new File(System.getenv("SECONDARY_STORAGE"));

    @Before
    @After
    public void wipeCard() {
        // deleteQuietly ignores a missing path, so both the setup and the teardown pass whether or
        // not the folder exists.
        FileUtils.deleteQuietly(card);
    }

    @Test
    public void filesGoWhereTheNamesSay() throws Exception {
        String root = sd.getRemovablePath();
        // The root ends in a separator, which is why names are appended to it directly.
        assertEquals(card.getPath() + File.separator, root);
        sd.creatfolder("a/b");
        assertTrue(sd.isdir("a/b"));
        file(root + "f.txt");
        sd.copyFileToDirectoryInSD("f.txt", "a");
        // Trace: the move takes root f.txt into a/b; copying a/b into c gives c/b, moving c/b into
        // d gives d/b, and renaming d to e leaves e/b/f.txt.
        sd.moveFileToDirectoryInSD("f.txt", "a/b", true);
        sd.copyDirectoryToDirectoryInSD("a/b", "c");
        sd.moveDirectoryToDirectoryInSD("c/b", "d", true);
        sd.renameONSD("d", "e");

        File in = Environment.getExternalStorageDirectory();
        file(in + "/g.txt");
        sd.copyFileToDirectoryGeneral(in + "/g.txt", "a");
        sd.moveFileToDirectoryGeneral(in + "/g.txt", "c", true);
        file(in + "/x/h.txt");
        sd.copyDirectoryToDirectory_General(in + "/x", "a");
        // "/x" and "/y" are joined to the internal directory here, so in/x becomes in/y, which the
        // next call moves into e.
        sd.renameONINTERNALL("/x", "/y");
        sd.moveDirectoryToDirectoryGeneral(in + "/y", "e", true);

        // Card-relative results: a/x/h.txt comes from copying in/x into a, and e/y/h.txt from
        // moving the renamed in/y into e.
        for (String p : new String[] {"a/f.txt", "a/b/f.txt", "e/b/f.txt",
                "a/g.txt", "c/g.txt", "a/x/h.txt", "e/y/h.txt"}) {
            File f = new File(root + p);
            assertEquals(p, "hi", FileUtils.readFileToString(f, UTF_8));
            assertEquals(p, T, f.lastModified());
        }
        for (String gone : new String[] {root + "f.txt", root + "c/b", root + "d", in + "/g.txt",
                in + "/x", in + "/y"}) {
            assertFalse(gone, new File(gone).exists());
        }

        assertEquals(card.getTotalSpace(), sd.getTotalspaseSdCard());
        long free = sd.getFreespaseSdCard();
        // Free space is checked as a range rather than an exact value, since it can change between
        // two reads.
        assertTrue(free > 0 && free <= card.getTotalSpace());
        assertEquals(in.getTotalSpace(), sd.getTotalspaseIntenal());
        assertTrue(sd.getFreespaseInternal() > 0);

        // Only a/b and its contents go; a must remain a directory.
        sd.delet("a/b");
        assertFalse(sd.isdir("a/b"));
        assertTrue(sd.isdir("a"));
    }

    @Test
    public void aCardPathThatIsAFileMeansNoCard() throws Exception {
        // SECONDARY_STORAGE now names a file: mkdir fails and it is no directory; the
        // fallback mount points (/storage/..., /Removable/...) do not exist on a build host.
        FileUtils.touch(card);
        assertNull(sd.getRemovablePath());
        assertEquals(-1, sd.getTotalspaseSdCard());
        assertEquals(-1, sd.getFreespaseSdCard());
        // Names are not resolved against the working folder ("null" + name) instead.
        assertThrows(java.io.FileNotFoundException.class, () -> sd.isdir("a"));
    }

    @Test
    public void formatSizeTruncatesToKbOrMbWithThousandsCommas() {
        // Trace: 1023 stays in bytes with a comma; 1,048,575 / 1024 is 1023.99, truncated to
        // 1,023KB; 2,000,000,000 / 1,048,576 is 1907.3, giving 1,907MB; 1L << 40 gives
        // 1,048,576MB, with no larger unit.
        assertEquals("512", Mfileclass.formatSize(512));
        assertEquals("1,023", Mfileclass.formatSize(1023));
        assertEquals("1KB", Mfileclass.formatSize(1024));
        assertEquals("1,023KB", Mfileclass.formatSize((1 << 20) - 1));
        assertEquals("1MB", Mfileclass.formatSize(1 << 20));
        assertEquals("1,907MB", Mfileclass.formatSize(2_000_000_000L));
        assertEquals("1,048,576MB", Mfileclass.formatSize(1L << 40));
    }

    /**
     * writeStringToFile creates missing parent folders, so paths such as x/h.txt need no mkdirs
     * before the stamp with T.
     */
    private static void file(String path) throws Exception {
        File f = new File(path);
        FileUtils.writeStringToFile(f, "hi", UTF_8);
        f.setLastModified(T);
    }
}
