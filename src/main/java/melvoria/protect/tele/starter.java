package melvoria.protect.tele;

import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

/**
 * B4A's starter service: home starts it when the process has none, and Android creates it. Its
 * Service_Create subscribes the app to the push topics.
 */
public class starter extends android.app.Service {

    public static BA processBA;

    static starter mostCurrent;

    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "melvoria.protect.tele", "melvoria.protect.tele.starter");
            main.initializeProcessGlobals();
            processBA.loadHtSubs(this.getClass());
        }
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Delayed, so that the receiver has had its first broadcast and _fm is initialised.
     */
    public static String _service_create() throws Exception {
        anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA, firebasemessaging.getObject(), "SubscribeToTopics");
        return "";
    }
}
