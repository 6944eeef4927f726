package melvoria.protect.tele;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

/**
 * The app's main module, which the other modules name _main. It holds the process globals and runs
 * every module's _process_globals once a process.
 */
public class main {
    static boolean processGlobalsRun = false;

    /**
     * No font file is named anywhere, so the app's texts use the default typeface.
     */
    public static TypefaceWrapper _font = null;
    /**
     * The banner's ad unit id.
     */
    public static String _banner = "";

    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                home._process_globals();
                codebox._process_globals();
                firebasemessaging._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static String _process_globals() throws Exception {
        _font = AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
        _banner = "ca-app-pub-3940256099942544/6300978111";
        return "";
    }
}
