// Stand-in for the com.vincan.medialoader library, written for this project.
package com.vincan.medialoader;

import android.content.Context;

import com.vincan.medialoader.download.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One download per source URL on the config's thread pool, into a temp file that becomes the
 * cache file when complete; then files past the config's limits go, expired and oldest first.
 */
public final class DownloadManager {
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    private final Map<String, List<DownloadListener>> listeners = new ConcurrentHashMap<>();
    private MediaLoaderConfig config;
    private ExecutorService executor;

    DownloadManager() {
    }

    public static DownloadManager getInstance(Context context) {
        return MediaLoader.getInstance(context).downloads;
    }

    public void pauseAll() {
        tasks.values().forEach(task -> task.pause(true));
    }

    public void resumeAll() {
        tasks.values().forEach(task -> task.pause(false));
    }

    /** Ends the URL's download at once; its thread leaves at its next read. */
    public void stop(String url) {
        Task task = tasks.remove(url);
        if (task != null) {
            task.stop();
        }
    }

    public void stopAll() {
        tasks.keySet().forEach(this::stop);
    }

    public boolean isRunning(String url) {
        return tasks.containsKey(url);
    }

    public void cleanCacheDir() throws IOException {
        stopAll();
        for (File file : config.cacheRootDir.listFiles()) {
            if (!file.delete() && file.exists()) {
                throw new IOException("cannot delete " + file);
            }
        }
    }

    synchronized void setConfig(MediaLoaderConfig newConfig) {
        stopAll();
        if (executor != null) {
            executor.shutdown();
        }
        config = newConfig;
        executor = Executors.newFixedThreadPool(newConfig.downloadThreadPoolSize, runnable -> {
            Thread thread = new Thread(runnable, "medialoader-download");
            thread.setDaemon(true);
            thread.setPriority(newConfig.downloadThreadPriority);
            return thread;
        });
    }

    File cacheFile(String url) {
        return new File(config.cacheRootDir, config.fileNameCreator.create(url));
    }

    void pause(String url, boolean paused) {
        Task task = tasks.get(url);
        if (task != null) {
            task.pause(paused);
        }
    }

    void addListener(String url, DownloadListener listener) {
        listeners.computeIfAbsent(url, u -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /** Returns the URL's running download, starting one if there is none. */
    synchronized Task start(String url) {
        return tasks.computeIfAbsent(url, u -> {
            Task task = new Task(u);
            executor.execute(task);
            return task;
        });
    }

    private List<DownloadListener> listeners(String url) {
        return listeners.getOrDefault(url, List.of());
    }

    private synchronized void evict(File keep) {
        File[] files = keep.getParentFile().listFiles(f -> !f.getName().endsWith(".download"));
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long now = keep.lastModified(); // just written: the wall clock, as lastModified reads it
        long size = Arrays.stream(files).mapToLong(File::length).sum();
        int count = files.length;
        for (File file : files) {
            long length = file.length();
            boolean expired = now - file.lastModified() > config.maxCacheFileTimeLimit;
            boolean over = count > config.maxCacheFilesCount || size > config.maxCacheFilesSize;
            if (!file.equals(keep) && (expired || over) && file.delete()) {
                count--;
                size -= length;
            }
        }
    }

    final class Task implements Runnable {
        final CountDownLatch done = new CountDownLatch(1);
        private final String url;
        private final File file;
        private boolean paused;
        private boolean stopped;

        Task(String url) {
            this.url = url;
            this.file = cacheFile(url);
        }

        synchronized void pause(boolean pause) {
            paused = pause;
            notifyAll();
        }

        synchronized void stop() {
            stopped = true;
            notifyAll();
            done.countDown();
        }

        /** Waits while paused; throws once stopped. */
        private synchronized void checkpoint() throws IOException, InterruptedException {
            while (paused && !stopped) {
                wait();
            }
            if (stopped) {
                throw new IOException("stopped: " + url);
            }
        }

        @Override
        public void run() {
            File temp = null;
            try {
                if (!file.isFile()) {
                    file.getParentFile().mkdirs();
                    temp = File.createTempFile(file.getName() + ".part", ".download", file.getParentFile());
                    download(temp);
                    evict(file);
                }
                listeners(url).forEach(l -> l.onProgress(url, file, 100));
            } catch (Exception e) {
                if (done.getCount() > 0) {
                    listeners(url).forEach(l -> l.onError(e));
                }
            } finally {
                if (temp != null) {
                    temp.delete();
                }
                tasks.remove(url, this);
                done.countDown();
            }
        }

        private void download(File temp) throws Exception {
            checkpoint();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(30_000);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                long total = connection.getContentLengthLong();
                long read = 0;
                int percent = 0;
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    checkpoint();
                    out.write(buffer, 0, n);
                    read += n;
                    int now = total > 0 ? (int) Math.min(99, read * 100 / total) : 0;
                    if (now != percent) {
                        listeners(url).forEach(l -> l.onProgress(url, file, now));
                        percent = now;
                    }
                }
            } finally {
                connection.disconnect();
            }
            checkpoint();
            if (!temp.renameTo(file)) {
                throw new IOException("cannot move " + temp + " to " + file);
            }
        }
    }
}
