/*
 * Stand-in for the Fastnet B4A network library's GET request, written for this project: the
 * request runs off the main thread; on success <event>_onsucsess(body, tag) is raised on the main
 * thread, and a failure is logged.
 */
package com.persianfastnetwork;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

public class GetRequestRaper {
    private final Fastnet net;
    private final String url, tag;

    public GetRequestRaper() {
        this(null, null, null);
    }

    GetRequestRaper(Fastnet net, String url, String tag) {
        this.net = net;
        this.url = url;
        this.tag = tag;
    }

    public void executRequest() {
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = c.getInputStream()) {
                    String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    net.ba.raiseEventFromDifferentThread(net, null, 0, net.eventName + "_onsucsess", false, new Object[]{body, tag});
                } finally {
                    c.disconnect();
                }
            } catch (Exception e) {
                BA.Log("GET " + url + " failed: " + e);
            }
        }).start();
    }
}
