/*
 * _initialize must run first: it builds the module's BA, raises class_globals, and only then
 * fetches the ConsentInformation that the status, availability and request methods read. The two
 * request methods return a fresh Object token at once and later raise "complete" with true on that
 * token from the service's callback. A caller's Wait For therefore matches its own request by
 * sender. _getadaptiveadsize works from the display metrics alone.
 */
package melvoria.protect.tele;

import android.util.DisplayMetrics;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import com.google.android.gms.ads.AdSize;
import com.google.android.ump.ConsentInformation;

/**
 * Class module over the consent service and the banner's size. The consent requests return the
 * object whose complete(success) event WaitFor waits on; the event arrives on the main thread once
 * the service has answered.
 */
public class adshelper extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the first innerInitialize fills it by reflection on this class and later
     * instances pass it to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    public Common __c = null;
    public ConsentInformation _consentinformation = null;

    /**
     * Only records the sender and returns SubNotFound for every name, so no sub is dispatched from
     * here.
     */
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built once per instance, so a second _initialize only reruns class_globals and
        // fetches the ConsentInformation again.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melvoria.protect.tele.adshelper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _consentinformation = null;
        return "";
    }

    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        _consentinformation = ConsentInformation.getInstance(this.ba.context);
        return "";
    }

    public String _getconsentstatus() throws Exception {
        // Any status other than the three listed, for example ConsentInformation.UNKNOWN, maps to
        // "UNKNOWN".
        switch (_consentinformation.getConsentStatus()) {
            case ConsentInformation.REQUIRED:
                return "REQUIRED";
            case ConsentInformation.NOT_REQUIRED:
                return "NOT_REQUIRED";
            case ConsentInformation.OBTAINED:
                return "OBTAINED";
            default:
                return "UNKNOWN";
        }
    }

    public boolean _getconsentformavailable() throws Exception {
        return _consentinformation.isConsentFormAvailable();
    }

    public Object _requestconsentinformation(boolean _tagforunderageofconsent) throws Exception {
        // A new token per call keeps two outstanding requests apart, because the event is matched
        // by this object rather than by a name.
        final Object request = new Object();
        _consentinformation.requestConsentInfoUpdate(_tagforunderageofconsent,
                () -> ba.raiseEventFromUI(request, "complete", true));
        return request;
    }

    public Object _showconsentform() throws Exception {
        final Object form = new Object();
        // Falls back to home's current instance when this module has no activity of its own.
        _consentinformation.showConsentForm(ba.activity != null ? ba.activity : home.mostCurrent,
                () -> ba.raiseEventFromUI(form, "complete", true));
        return form;
    }

    /**
     * The anchored adaptive banner: the screen's full width, and 15% of the screen's height kept
     * between 50 and 90 dip. "width" and "height" are in pixels; "native" is the size the banner
     * takes, in dip.
     */
    public Map _getadaptiveadsize() throws Exception {
        DisplayMetrics metrics = ba.context.getResources().getDisplayMetrics();
        int widthDip = (int) (metrics.widthPixels / metrics.density);
        // Example: 720 by 1480 px at density 2 gives 360 dip wide, and 1480 / 2 × 0.15 = 111,
        // capped to 90; a screen 300 dip high gives 45, raised to 50. The width truncates, so 1080
        // px at density 2.625 gives 411.
        int heightDip = (int) Common.Max(50, Math.min(90, Math.round(metrics.heightPixels / metrics.density * 0.15)));
        Map size = new Map();
        size.Initialize();
        size.Put("width", metrics.widthPixels);
        size.Put("height", Common.DipToCurrent(heightDip));
        size.Put("native", new AdSize(widthDip, heightDip));
        return size;
    }
}
