/*
 * Plain stand-in for B4A's AdMob library (AdViewWrapper), written for this project: there is no ad
 * service here. The banner is a plain view, and LoadAd reports <event>_failedtoreceivead.
 */
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    private BA ba;
    private String eventName;

    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new View(ba.context));
        getObject().setBackgroundColor(Color.LTGRAY);
    }

    public void LoadAd() {
        ba.raiseEventFromUI(this, eventName + "_failedtoreceivead", "No ad service");
    }

    public static class InterstitialAdWrapper {
    }
}
