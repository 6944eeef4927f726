/*
 * Drives Mfileclass through one card session: it resolves the card root, makes a nested folder,
 * writes a file at the root with java.nio, then copies, moves and renames it through the class,
 * lists what ended up under photos, prints card and internal sizes through formatSize and deletes
 * both folders. Names passed to the class are relative to the root that getRemovablePath returns,
 * so the file is written as root + "note.txt" for the later calls to find it.
 */
package com.telrozo.sh.file;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Uses MSdCardUtils as a B4A app would: card folder, copy, move, rename, sizes, delete. */
@RunWith(RobolectricTestRunner.class)
public class SdCardExample {

    @Test
    public void useTheCard() throws Exception {
        Mfileclass sd = new Mfileclass();
        String root = sd.getRemovablePath();
        System.out.println("card: " + root);

        sd.creatfolder("photos/2024");
        System.out.println("isdir photos/2024: " + sd.isdir("photos/2024"));

        Files.writeString(new File(root + "note.txt").toPath(), "hello card");
        sd.copyFileToDirectoryInSD("note.txt", "photos");
        // The copy before this left note.txt at the root, so the move takes that file, and photos
        // and photos/2024 each end up with one copy.
        sd.moveFileToDirectoryInSD("note.txt", "photos/2024", true);
        sd.renameONSD("photos/2024/note.txt", "photos/2024/renamed.txt");
        list(root, "photos");

        long total = sd.getTotalspaseSdCard(), free = sd.getFreespaseSdCard();
        System.out.println("card total " + Mfileclass.formatSize(total)
                + ", free " + Mfileclass.formatSize(free));
        System.out.println("internal total " + Mfileclass.formatSize(sd.getTotalspaseIntenal())
                + ", free " + Mfileclass.formatSize(sd.getFreespaseInternal()));
        System.out.println("formatSize(512) = " + Mfileclass.formatSize(512)
                + ", formatSize(2000000000) = " + Mfileclass.formatSize(2_000_000_000L));

        sd.delet("photos/2024");
        sd.delet("photos");
        System.out.println("after delet: isdir photos = " + sd.isdir("photos"));
    }

    private static void list(String root, String dir) throws Exception {
        // Files.walk holds open directory handles until its stream is closed, hence the
        // try-with-resources; substring(root.length()) prints card-relative paths such as
        // photos/note.txt.
        try (var paths = Files.walk(new File(root + dir).toPath())) {
            paths.filter(Files::isRegularFile).sorted().forEach(p -> System.out.println(
                    "  " + p.toString().substring(root.length()) + " (" + p.toFile().length() + " bytes)"));
        }
    }
}
