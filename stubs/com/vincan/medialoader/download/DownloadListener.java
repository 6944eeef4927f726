// Stand-in for the com.vincan.medialoader library, written for this project.
package com.vincan.medialoader.download;

import java.io.File;

/** Called on the download thread: progress in percent (100 once cached), or the failure. */
public interface DownloadListener {
    void onProgress(String sourceUrl, File cacheFile, int percent);

    void onError(Throwable e);
}
