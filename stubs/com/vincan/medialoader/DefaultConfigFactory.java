// Stand-in for the com.vincan.medialoader library, written for this project.
package com.vincan.medialoader;

import android.content.Context;

import java.io.File;

public final class DefaultConfigFactory {

    private DefaultConfigFactory() {
    }

    /** Returns the folder {@code dirName} under the context's cache dir, created if missing. */
    public static File createCacheRootDir(Context context, String dirName) {
        File dir = new File(context.getCacheDir(), dirName);
        dir.mkdirs();
        return dir;
    }
}
