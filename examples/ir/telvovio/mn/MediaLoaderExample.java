/*
 * Serves 200,000 seeded random bytes from a loopback HttpServer on a free port, registers that URL
 * with irMediaLoader and reads it through the proxy URL that addUrl returns. The first read fills
 * a cache file under the app's cache folder "media". After the remote server is stopped, a second
 * read still returns the bytes from that file, and cleanCacheDir then empties the folder.
 */
package ir.telvovio.mn;

import android.content.Context;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Caches a file from a loopback "remote" server through irMediaLoader's local proxy. */
@RunWith(RobolectricTestRunner.class)
public class MediaLoaderExample {

    @Test
    public void cacheThroughTheProxy() throws Exception {
        byte[] video = new byte[200_000];
        new java.util.Random(1).nextBytes(video);
        HttpServer remote = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        remote.createContext("/clip.mp4", exchange -> {
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        remote.start();
        String source = "http://127.0.0.1:" + remote.getAddress().getPort() + "/clip.mp4";

        Context ctx = RuntimeEnvironment.getApplication();
        irMediaLoader loader = new irMediaLoader();
        // 10L << 20 is 10,485,760 and 24L * 3600 * 1000 is 86,400,000, one day in milliseconds;
        // irMediaLoaderTest shows that the fifth argument caps how many cached files are kept.
        loader.init2(ctx, "media", 10L << 20, 24L * 3600 * 1000, 10, 2);
        String proxy = loader.addUrl(source);
        System.out.println("source:    " + source);
        System.out.println("proxy:     " + proxy);
        // Prints false here: addUrl only registers the source, and nothing has been read through
        // the proxy yet.
        System.out.println("cached before reading: " + loader.isCached(source));

        System.out.println("read through the proxy: " + read(proxy) + " bytes");
        File file = loader.getCacheFile(source);
        System.out.println("cached after reading:  " + loader.isCached(source));
        System.out.println("cache file: " + file + " (" + file.length() + " bytes)");

        remote.stop(0);
        System.out.println("remote stopped; read again: " + read(proxy) + " bytes, from the cache");

        System.out.println("cleanCacheDir: " + loader.cleanCacheDir()
                + ", files left: " + file.getParentFile().list().length);
    }

    /**
     * readAllBytes blocks until the proxy ends the response, so the count is the full body length,
     * 200,000 while the source or the cache can supply it.
     */
    private static int read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes().length;
        }
    }
}
