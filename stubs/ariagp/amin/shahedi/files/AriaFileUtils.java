/* Stand-in for the AriaFileUtils B4A library, written for this project over commons-io. */
package ariagp.amin.shahedi.files;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class AriaFileUtils {
    /** Bytes of all the files in the folder tree; fails when the folder doesn't exist. */
    public long SizeOfDirectory2(String path) {
        return FileUtils.sizeOfDirectory(new File(path));
    }

    /** Deletes the folder tree; a missing folder is no error. */
    public void DeleteFolder2(String path) {
        FileUtils.deleteQuietly(new File(path));
    }
}
