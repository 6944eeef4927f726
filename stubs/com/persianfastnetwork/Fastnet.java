/* Stand-in for the Fastnet B4A network library, written for this project: HTTP GET requests. */
package com.persianfastnetwork;

import anywheresoftware.b4a.BA;

public class Fastnet {
    BA ba;
    String eventName;

    public void initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public GetRequestRaper BuildGetQuery(String url, String tag) {
        return new GetRequestRaper(this, url, tag);
    }
}
