/*
 * Broadcast receiver that passes Firebase push intents to a FirebaseMessageWrapper and acts on the
 * message data. onReceive builds the shared processBA once per process, runs main's process
 * globals, then raises receiver_receive. On the first receive, _receiver_receive initializes _fm
 * with event prefix "fm", and HandleIntent leads to _fm_messagearrived. That handler opens the
 * message's "Link" in the Instagram app when the kind is "instagramu" or "instagramp" and
 * "exptime" is still in the future. _subscribetotopics subscribes _fm to two topics.
 */
package melvoria.protect.tele;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;

public class firebasemessaging extends android.content.BroadcastReceiver {

    /**
     * Process-wide; true only during the first onReceive after the process starts.
     */
    private static boolean firstTime = true;

    private anywheresoftware.b4a.objects.ReceiverHelper _receiver;
    /**
     * Created by _process_globals and initialized only on the first receive.
     */
    public static FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;

    public static BA processBA;

    static firebasemessaging mostCurrent;

    public static Class<?> getObject() {
        return firebasemessaging.class;
    }

    public Common __c = null;

    public main _main = null;

    public home _home = null;

    public file_lst _file_lst = null;

    public load _load = null;

    public starter _starter = null;

    public dialogs _dialogs = null;

    public codebox _codebox = null;

    public permition _permition = null;

    public about _about = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        mostCurrent = this;
        // Setup runs once per process; later broadcasts reuse processBA and skip it.
        if (processBA == null) {
            processBA = new anywheresoftware.b4a.BA(context,
                    null, null, anywheresoftware.b4a.BA.SharedProcessBA.ModuleType.RECEIVER, "melvoria.protect.tele.firebasemessaging");

            if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {

                processBA.raiseEvent2(null, true, "SHELL", false);
            }

            try {
                // Runs main's process-global setup by reflection before any event is raised; a
                // failure aborts the receive as a RuntimeException.
                Class.forName(anywheresoftware.b4a.BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, new Object[]{});
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            // Loads the sub table so raiseEvent can find _receiver_receive and the fm events.
            processBA.loadHtSubs(this.getClass());

        }

        // A fresh helper wraps each broadcast's receiver instance.
        _receiver = new anywheresoftware.b4a.objects.ReceiverHelper(this);

        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "melvoria.protect.tele.firebasemessaging", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);
        }
        processBA.setActivityPaused(false);
        anywheresoftware.b4a.BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");

        anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
        iw.setObject(intent);
        // firstTime is passed before it is cleared, so only the first broadcast in a process makes
        // _receiver_receive initialize _fm.
        processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
        firstTime = false;

    }

    /**
     * Maps Extended Arabic-Indic digits (U+06F0 to U+06F9) to ASCII, e.g. "۱۲:۳۰" becomes "12:30";
     * other characters stay.
     */
    public static String _convertfa2en(String _txt) throws Exception {
        return _txt.replace("۰", "0").replace("۱", "1").replace("۲", "2").replace("۳", "3").replace("۴", "4").replace("۵", "5").replace("۶", "6").replace("۷", "7").replace("۸", "8").replace("۹", "9");
    }

    public static String _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception {

        anywheresoftware.b4a.keywords.Common.LogImpl("410944514", "Message data: " + anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", _message.GetData().getObject()), 0);

        try {
            String _msgkind = BA.ObjectToString(_message.GetData().Get("kind"));
            String _instalink = BA.ObjectToString(_message.GetData().Get("Link"));

            // The kind is lowercased, then matched by index: "notif" is 0, "instagramu" 1,
            // "instagramp" 2, anything else -1. Only 1 and 2 have cases, and they run the same
            // steps.
            switch (BA.switchObjectToInt(_msgkind.toLowerCase(), "notif", "instagramu", "instagramp")) {
                case 2: {

                    try {
                        // DateTimeParse uses the global DateFormat and TimeFormat, which must
                        // match exptime's "yyyy/MM/dd HH:mm". Setting them here also affects other
                        // modules' DateTime calls.
                        anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
                        anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");

                        // Expects "yyyy/MM/dd HH:mm" split on one space; Persian digits are
                        // converted first, as in case 1.
                        String exptime = _convertfa2en(BA.ObjectToString(_message.GetData().Get("exptime")));

                        // If exptime has no space, expt has one element, and expt[1] throws into
                        // the catch below.
                        String[] expt = anywheresoftware.b4a.keywords.Common.Regex.Split(" ", exptime);

                        // Expiry in ticks, turned to text, cleared of Extended Arabic-Indic digits
                        // and parsed back to a double for comparison.
                        double myts = Double.parseDouble(_convertfa2en(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(expt[0], expt[1]))));

                        // Now is formatted and parsed again, so it is cut to the minute like
                        // exptime. At 08:30:45 it becomes 08:30:00, so an expiry in the current
                        // minute counts as expired.
                        double mynowts = Double.parseDouble(_convertfa2en(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()), anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))));


                        // Strictly later only: the link opens while the expiry minute is still
                        // ahead of the current minute.
                        if (myts > mynowts) {
                            anywheresoftware.b4a.objects.IntentWrapper intentback = new anywheresoftware.b4a.objects.IntentWrapper();
                            intentback.Initialize("android.intent.action.VIEW", _instalink);
                            // Limits the intent to the Instagram app package. If that app cannot
                            // handle it, StartActivity throws and the catch logs a fixed message.
                            intentback.SetPackage("com.instagram.android");
                            anywheresoftware.b4a.keywords.Common.StartActivity(processBA, intentback.getObject());
                        }

                    } catch (Exception e) {

                        // If recording the first exception fails, the second exception is stored
                        // and its message logged instead.
                        try {

                            processBA.setLastException(e);
                            anywheresoftware.b4a.keywords.Common.LogImpl("410944573", "اینستاگرام نصب نیست !", 0);
                        } catch (Exception ef) {

                            processBA.setLastException(ef);
                            anywheresoftware.b4a.keywords.Common.LogImpl("410944631", anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(), 0);
                        }

                    }
                }
                break;

                // Same steps as the "instagramp" case, with a different log id.
                case 1: {

                    try {
                        anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
                        anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");

                        String exptime = _convertfa2en(BA.ObjectToString(_message.GetData().Get("exptime")));

                        String[] expt = anywheresoftware.b4a.keywords.Common.Regex.Split(" ", exptime);

                        double myts = Double.parseDouble(_convertfa2en(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(expt[0], expt[1]))));

                        double mynowts = Double.parseDouble(_convertfa2en(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()), anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))));


                        if (myts > mynowts) {
                            anywheresoftware.b4a.objects.IntentWrapper intentback = new anywheresoftware.b4a.objects.IntentWrapper();
                            intentback.Initialize("android.intent.action.VIEW", _instalink);
                            intentback.SetPackage("com.instagram.android");
                            anywheresoftware.b4a.keywords.Common.StartActivity(processBA, intentback.getObject());
                        }

                    } catch (Exception e) {

                        try {

                            processBA.setLastException(e);
                            anywheresoftware.b4a.keywords.Common.LogImpl("410944556", "اینستاگرام نصب نیست !", 0);
                        } catch (Exception ef) {

                            processBA.setLastException(ef);
                            anywheresoftware.b4a.keywords.Common.LogImpl("410944631", anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(), 0);
                        }

                    }
                }
                break;

            }
        } catch (Exception ex) {

            // Catches failures in reading the data map or in the kind switch, so no exception
            // escapes the event.
            processBA.setLastException(ex);
            anywheresoftware.b4a.keywords.Common.LogImpl("410944631", anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(), 0);
        }

        return "";
    }

    /**
     * Must run before _receiver_receive, which initializes and uses _fm.
     */
    public static String _process_globals() throws Exception {
        _fm = new FirebaseNotificationsService.FirebaseMessageWrapper();
        return "";
    }

    /**
     * Initializes _fm only when firstTime is true, so later broadcasts reuse the wrapper set up on
     * the first one.
     */
    public static String _receiver_receive(boolean _firsttime, anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception {
        if (_firsttime) {
            _fm.Initialize(processBA, "fm");
        }
        //Saves the intent and raises MessageArrived event.
        _fm.HandleIntent(_intent.getObject());
        return "";
    }

    /**
     * Subscribes to "general" and to a topic built from the package name plus a fixed suffix.
     */
    public static String _subscribetotopics() throws Exception {
        _fm.SubscribeToTopic("general");
        _fm.SubscribeToTopic(anywheresoftware.b4a.keywords.Common.Application.getPackageName() + "Myket");
        return "";
    }

    /**
     * Always returns an empty string.
     */
    public static String _getsegment() throws Exception {
        return "";
    }
}
