// Stand-in for the com.vincan.medialoader library, written for this project.
package com.vincan.medialoader;

import android.content.Context;

import com.vincan.medialoader.data.file.naming.HashCodeFileNameCreator;

import java.io.File;

/** Cache and download settings: sizes in bytes, the time limit in milliseconds. */
public final class MediaLoaderConfig {
    File cacheRootDir;
    HashCodeFileNameCreator fileNameCreator = new HashCodeFileNameCreator();
    int maxCacheFilesCount = 500;
    long maxCacheFilesSize = 500L << 20;
    long maxCacheFileTimeLimit = 10L * 24 * 3600 * 1000;
    int downloadThreadPoolSize = 3;
    int downloadThreadPriority = Thread.NORM_PRIORITY;

    public static class Builder {
        private final Context context;
        private final MediaLoaderConfig config = new MediaLoaderConfig();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder cacheRootDir(File dir) {
            config.cacheRootDir = dir;
            return this;
        }

        public Builder cacheFileNameGenerator(HashCodeFileNameCreator creator) {
            config.fileNameCreator = creator;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            config.maxCacheFilesCount = count;
            return this;
        }

        public Builder maxCacheFilesSize(long bytes) {
            config.maxCacheFilesSize = bytes;
            return this;
        }

        public Builder maxCacheFileTimeLimit(long millis) {
            config.maxCacheFileTimeLimit = millis;
            return this;
        }

        public Builder downloadThreadPoolSize(int threads) {
            config.downloadThreadPoolSize = Math.max(1, threads);
            return this;
        }

        public Builder downloadThreadPriority(int priority) {
            config.downloadThreadPriority = priority;
            return this;
        }

        public MediaLoaderConfig build() {
            if (config.cacheRootDir == null) {
                config.cacheRootDir = DefaultConfigFactory.createCacheRootDir(context, "medialoader");
            }
            return config;
        }
    }
}
