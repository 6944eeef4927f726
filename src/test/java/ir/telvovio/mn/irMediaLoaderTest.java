/*
 * Tests irMediaLoader against a loopback HttpServer that sends 200,000 seeded random bytes, the
 * first 100 at once. For paths starting with /slow, the server withholds the rest until gate
 * opens. read registers a URL and fetches its proxy URL on another thread, returning a Future, so
 * a test can pause, resume or stop a download while the read blocks. stop opens the gate, stops
 * every download and shuts the server after each test.
 */
package ir.telvovio.mn;

import static org.junit.Assert.*;

import android.content.Context;
import com.sun.net.httpserver.HttpServer;
import com.vincan.medialoader.MediaLoader;
import com.vincan.medialoader.download.DownloadListener;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class irMediaLoaderTest {
    /**
     * Static, and refilled with seed 7 before each test, so the server and the assertions compare
     * the same bytes.
     */
    static final byte[] DATA = new byte[200_000];
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * A single countDown releases every /slow response held in the handler at once.
     */
    final CountDownLatch gate = new CountDownLatch(1);
    final irMediaLoader loader = new irMediaLoader();
    HttpServer server;
    String base;

    @Before
    public void serve() throws Exception {
        new Random(7).nextBytes(DATA);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            x.sendResponseHeaders(200, DATA.length);
            try (OutputStream out = x.getResponseBody()) {
                out.write(DATA, 0, 100);
                // The first 100 bytes are flushed before any wait, so the client is already
                // receiving when the handler blocks.
                out.flush();
                if (x.getRequestURI().getPath().startsWith("/slow")) {
                    // The wait is bounded at 60 s, so a handler still ends in a test that never
                    // opens the gate.
                    gate.await(60, TimeUnit.SECONDS);
                }
                out.write(DATA, 100, DATA.length - 100);
            } catch (Exception e) {
                // the download was stopped
            }
        });
        // Without an executor, HttpServer handles exchanges on its single dispatcher thread, and
        // one held /slow request would block the next.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        // The gate is opened first, so that no handler stays blocked for its 60 s while the
        // downloads and the server shut down.
        gate.countDown();
        loader.stopAll();
        server.stop(0);
    }

    Future<byte[]> read(String url) {
        String proxy = loader.addUrl(url);
        // A separate thread does the read, so the test thread stays free to act while the proxy
        // response is withheld.
        return Executors.newSingleThreadExecutor().submit(() -> {
            try (InputStream in = new URL(proxy).openStream()) {
                return in.readAllBytes();
            }
        });
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms up to 3000 times, about 30 s, then asserts once more so a timeout
        // fails on the condition's final value.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void proxyServesAndCachesTheSource() throws Exception {
        loader.init2(ctx, "media", 10 << 20, 86_400_000L, 10, 2);
        String url = base + "a.mp4";
        String proxy = loader.addUrl(url);
        assertTrue(proxy.startsWith("http://127.0.0.1:"));
        assertNotEquals(url, proxy);
        assertFalse(loader.isCached(url));
        assertArrayEquals(DATA, read(url).get(30, TimeUnit.SECONDS));
        assertTrue(loader.isCached(url));
        File file = loader.getCacheFile(url);
        // The cache folder is the name given to init2 inside the context's cache directory.
        assertEquals(new File(ctx.getCacheDir(), "media"), file.getParentFile());
        assertArrayEquals(DATA, Files.readAllBytes(file.toPath()));
        server.stop(0);
        // The server is stopped, so this second read can only be served from the cache file.
        assertArrayEquals(DATA, read(url).get(30, TimeUnit.SECONDS));
        assertTrue(loader.cleanCacheDir());
        assertEquals(0, file.getParentFile().list().length);
        assertFalse(loader.isCached(url));
    }

    @Test
    public void keepsAtMostMaxCacheFilesCount() throws Exception {
        // The cap of 1 means that once b is cached, a's file has been dropped and the folder holds
        // a single file.
        loader.init2(ctx, "one", 10 << 20, 86_400_000L, 1, 2);
        read(base + "a").get(30, TimeUnit.SECONDS);
        read(base + "b").get(30, TimeUnit.SECONDS);
        assertFalse(loader.isCached(base + "a"));
        assertTrue(loader.isCached(base + "b"));
        assertEquals(1, new File(ctx.getCacheDir(), "one").list().length);
    }

    @Test
    public void pausedDownloadWaitsForResume() throws Exception {
        loader.init(ctx);
        CountDownLatch full = new CountDownLatch(1);
        // Registered on the MediaLoader singleton directly, so the test can wait for 100 percent
        // apart from the proxy read.
        MediaLoader.getInstance(ctx).addDownloadListener(base + "slow1", new DownloadListener() {
            public void onProgress(String url, File file, int percent) {
                if (percent == 100) {
                    full.countDown();
                }
            }

            public void onError(Throwable e) {
            }
        });
        Future<byte[]> paused = read(base + "slow1");
        Future<byte[]> other = read(base + "slow2");
        // Both downloads must be running, held at the gate, before pauseAll, so the pause acts on
        // started downloads.
        await(() -> loader.isRunning(base + "slow1") && loader.isRunning(base + "slow2"));
        loader.pauseAll();
        // Only slow2 is resumed; once the gate opens its handler finishes, so other completes
        // while slow1 stays paused.
        loader.resumeDownload(base + "slow2");
        gate.countDown();
        assertArrayEquals(DATA, other.get(30, TimeUnit.SECONDS));
        // Gives slow1 300 ms in which it would finish if the pause had not held; it must still be
        // running and uncached.
        Thread.sleep(300);
        assertTrue(loader.isRunning(base + "slow1"));
        assertFalse(loader.isCached(base + "slow1"));
        loader.resumeAll();
        assertArrayEquals(DATA, paused.get(30, TimeUnit.SECONDS));
        assertTrue(full.await(30, TimeUnit.SECONDS));
        // After resumeAll, the paused read completes, the listener reaches 100 and slow1 is no
        // longer running.
        assertFalse(loader.isRunning(base + "slow1"));
    }

    @Test
    public void stopEndsSlowDownloads() throws Exception {
        loader.init(ctx);
        Future<byte[]> one = read(base + "slow1");
        Future<byte[]> two = read(base + "slow2");
        await(() -> loader.isRunning(base + "slow1") && loader.isRunning(base + "slow2"));
        // slow1 is paused first, so stop is tested on a paused download while slow2 keeps running.
        loader.pauseDownload(base + "slow1");
        loader.stop(base + "slow1");
        assertFalse(loader.isRunning(base + "slow1"));
        assertTrue(loader.isRunning(base + "slow2"));
        loader.stopAll();
        assertFalse(loader.isRunning(base + "slow2"));
        // Stopped downloads make both proxy reads end in an exception instead of returning data.
        assertThrows(ExecutionException.class, () -> one.get(30, TimeUnit.SECONDS));
        assertThrows(ExecutionException.class, () -> two.get(30, TimeUnit.SECONDS));
        gate.countDown();
        // With plain init(ctx), files go to "medialoader" in the cache directory; after the gate
        // opens, the test waits until none remain there.
        File root = new File(ctx.getCacheDir(), "medialoader");
        await(() -> root.list().length == 0);
    }
}
