// Stand-in for the com.vincan.medialoader library, written for this project.
package com.vincan.medialoader;

import android.content.Context;

import com.vincan.medialoader.download.DownloadListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;

import static java.nio.charset.StandardCharsets.US_ASCII;

/**
 * A loopback HTTP proxy: a source's proxy URL serves the source's bytes from its cache file,
 * downloading the file first when it is missing.
 */
public final class MediaLoader {
    private static MediaLoader instance;

    final DownloadManager downloads = new DownloadManager();
    private Context context;
    private ServerSocket server;

    private MediaLoader() {
    }

    /** One loader; a new application context starts it over with the default config. */
    public static synchronized MediaLoader getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null) {
            instance = new MediaLoader();
        }
        if (instance.context != app) {
            instance.context = app;
            instance.init(new MediaLoaderConfig.Builder(app).build());
        }
        return instance;
    }

    /** Stops the running downloads and takes the new config. */
    public void init(MediaLoaderConfig config) {
        downloads.setConfig(config);
    }

    public synchronized String getProxyUrl(String url) {
        try {
            if (server == null) {
                server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
                daemon(this::accept);
            }
            return "http://127.0.0.1:" + server.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean isCached(String url) {
        return getCacheFile(url).isFile();
    }

    public File getCacheFile(String url) {
        return downloads.cacheFile(url);
    }

    public void pauseDownload(String url) {
        downloads.pause(url, true);
    }

    public void resumeDownload(String url) {
        downloads.pause(url, false);
    }

    public void addDownloadListener(String url, DownloadListener listener) {
        downloads.addListener(url, listener);
    }

    private static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "medialoader-proxy");
        thread.setDaemon(true);
        thread.start();
    }

    private void accept() {
        try {
            while (true) {
                Socket client = server.accept();
                daemon(() -> serve(client));
            }
        } catch (IOException e) {
            // the server socket is closed
        }
    }

    /** Answers "GET /<encoded source URL>" with the cache file, downloaded first if missing. */
    private void serve(Socket client) {
        try (client; OutputStream out = client.getOutputStream()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), US_ASCII));
            String path = in.readLine().split(" ")[1];
            while (!in.readLine().isEmpty()) {
                // skip the headers
            }
            String url = URLDecoder.decode(path.substring(1), "UTF-8");
            File file = getCacheFile(url);
            if (!file.isFile()) {
                downloads.start(url).done.await();
            }
            boolean ok = file.isFile();
            out.write(("HTTP/1.1 " + (ok ? "200 OK" : "502 Bad Gateway") + "\r\nContent-Length: "
                    + (ok ? file.length() : 0) + "\r\nConnection: close\r\n\r\n").getBytes(US_ASCII));
            if (ok) {
                Files.copy(file.toPath(), out);
            }
        } catch (Exception e) {
            // a bad request, or the client left: the connection closes
        }
    }
}
