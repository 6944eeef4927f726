/* Stand-in for the B4A runtime's File keywords, written for this project over java.io.File. */
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.objects.collections.List;

import java.util.Arrays;

public class File {
    /** A name, not a folder: LoadBitmap reads files of this "folder" from the app's assets. */
    public static String getDirAssets() {
        return "AssetsDir";
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean IsDirectory(String dir, String name) {
        return new java.io.File(dir, name).isDirectory();
    }

    /** The names in the folder; the list stays uninitialized when the folder can't be read. */
    public static List ListFiles(String dir) {
        List list = new List();
        String[] names = new java.io.File(dir).list();
        if (names != null) {
            list.Initialize();
            list.getObject().addAll(Arrays.asList(names));
        }
        return list;
    }
}
