/*
 * Static helpers shared by the app's modules. They check for an active network, sort the screen
 * into phone or tablet sizes, set up labels and images, fit label text to its width, and keep a
 * menu advert's text, link and image in shared preferences. The advert getters and setter all go
 * through the one static _pref wrapper, so _process_globals must run before any of them. Each of
 * them calls Initialize on the wrapper again before reading or writing. _settextsize depends on
 * _gettabletinch, which reads smallestScreenWidthDp through _tabletsize.
 */
package melvoria.protect.tele;

import android.util.TypedValue;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import ir.jokar.sharedpreference.wrapper;

public class codebox {

    private static codebox mostCurrent = new codebox();

    /**
     * Every member is static, so no instance object exists to hand out.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Null until _process_globals creates it; the three _getmenuad methods and _setmenuad
     * dereference it.
     */
    public static wrapper _pref = null;
    public Common __c = null;
    public main _main = null;

    public home _home = null;

    public file_lst _file_lst = null;

    public load _load = null;

    public starter _starter = null;

    public dialogs _dialogs = null;

    public permition _permition = null;

    public about _about = null;

    public firebasemessaging _firebasemessaging = null;

    /**
     * Gets the ConnectivityManager by reflection from the process context, or from ba itself when
     * processBA is null. It returns true whenever getActiveNetworkInfo gives a non-null object, so
     * an active network counts even if it cannot reach anything.
     */
    public static boolean _check_connection(anywheresoftware.b4a.BA ba) throws Exception {
        Reflection rf = new Reflection();
        rf.Target = rf.GetContext(ba.processBA != null ? ba.processBA : ba);
        rf.Target = rf.RunMethod2("getSystemService", "connectivity", "java.lang.String");
        rf.Target = rf.RunMethod("getActiveNetworkInfo");
        return rf.Target != null;
    }

    /**
     * Bottom edge in the parent's coordinates, e.g. top 100 and height 50 give 150.
     */
    public static float _getbottom(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception {
        return _v.getTop() + _v.getHeight();
    }

    /**
     * Returns "" when _setmenuad has never saved this key.
     */
    public static String _getmenuadimgs(anywheresoftware.b4a.BA ba) throws Exception {
        _pref.Initialize();
        return _pref.GetString("menuadimg", "");
    }

    public static String _getmenuadlink(anywheresoftware.b4a.BA ba) throws Exception {
        _pref.Initialize();
        return _pref.GetString("menuadlink", "");
    }

    public static String _getmenuadtxt(anywheresoftware.b4a.BA ba) throws Exception {
        _pref.Initialize();
        return _pref.GetString("menuadtxt", "");
    }

    /**
     * Thresholds on smallestScreenWidthDp: 800 gives 10, 650 gives 7, 411 gives -1. Below 720 the
     * configuration is read a second time.
     */
    public static int _gettabletinch(anywheresoftware.b4a.BA ba) throws Exception {
        if (_tabletsize(ba) >= 720) return 10;
        else if (_tabletsize(ba) >= 600) return 7;
        else return -1;
    }

    /**
     * Must run before any _pref use; the wrapper is created here and initialized lazily by each
     * caller.
     */
    public static String _process_globals() throws Exception {
        _pref = new wrapper();
        return "";
    }

    public static String _setimg(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.ImageViewWrapper _iv1, String _img, int _g) throws Exception {
        _iv1.Initialize(ba, _img);
        _iv1.setGravity(_g);
        return "";
    }

    /**
     * Sets the largest text size from _minsize to _maxsize, in steps of 1, at which the text fits
     * the label's width, or _minsize when none fits.
     */
    public static String _setlabelautosize(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.LabelWrapper _lbl, int _maxsize, int _minsize) throws Exception {
        // Two passes over one canvas measurement. Take a label 200 wide, size 20 measuring 230:
        // the first loop shrinks to 17 (198). In the second, 18 measures 210, so size stays 17 and
        // the loop stops because 210 is not below 200.
        float y;
        anywheresoftware.b4a.objects.drawable.CanvasWrapper cs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
        final String txt = _lbl.getText();
        cs.Initialize(_lbl.getObject());
        y = cs.MeasureStringWidth(txt, _lbl.getTypeface(), _lbl.getTextSize());
        while (y > _lbl.getWidth() && _lbl.getTextSize() > _minsize) {
            _lbl.setTextSize(_lbl.getTextSize() - 1);
            y = cs.MeasureStringWidth(txt, _lbl.getTypeface(), _lbl.getTextSize());
        }
        // Fallback size after shrinking; the growth loop only replaces it with sizes whose
        // measured width still fits.
        float size = _lbl.getTextSize();
        while (y < _lbl.getWidth() && _lbl.getTextSize() < _maxsize) {
            _lbl.setTextSize(_lbl.getTextSize() + 1);
            y = cs.MeasureStringWidth(txt, _lbl.getTypeface(), _lbl.getTextSize());
            if (y <= _lbl.getWidth()) size = _lbl.getTextSize();
        }
        // The growth loop can leave the label one step too wide, so the last fitting size is
        // applied again.
        _lbl.setTextSize(size);
        return "";
    }

    /**
     * Initializes the label with _ev_name as its event name, then applies font, size, gravity,
     * color, text and tag in that order.
     */
    public static String _setlbl(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.LabelWrapper _lbl, String _ev_name, String _txt, anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font, int _font_size, int _gravity, int _color, String _tag) throws Exception {
        _lbl.Initialize(ba, _ev_name);
        _lbl.setTypeface(_font.getObject());
        _lbl.setTextSize(_font_size);
        _lbl.setGravity(_gravity);
        _lbl.setTextColor(_color);
        _lbl.setText(BA.ObjectToCharSequence(_txt));
        _lbl.setTag(_tag);
        return "";
    }

    /**
     * Writes the three keys that the _getmenuad methods read back.
     */
    public static String _setmenuad(anywheresoftware.b4a.BA ba, String _txt, String _link, String _img) throws Exception {
        _pref.Initialize();
        _pref.SaveString("menuadtxt", _txt);
        _pref.SaveString("menuadlink", _link);
        _pref.SaveString("menuadimg", _img);
        return "";
    }

    /**
     * Size is in dip and scaled by 1.5 on screens that _gettabletinch classes as 7 or 10 inch, so
     * 14 becomes 21. The view must have a setTextSize(int, float) method for the reflective call.
     * Any failure is logged, not thrown.
     */
    public static String _settextsize(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.ConcreteViewWrapper _b, float _size) throws Exception {
        try {

            float mul = 1;
            int inch = _gettabletinch(ba);
            if (inch == 7 || inch == 10)
                mul = 1.5f;
            anywheresoftware.b4j.object.JavaObject jo;
            jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _b.getObject());
            jo.RunMethod("setTextSize", new Object[]{TypedValue.COMPLEX_UNIT_DIP, _size * mul});

        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            // Records the exception as the last one so LastException can supply its text for the
            // log.
            anywheresoftware.b4a.keywords.Common.LogImpl("47208975", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * smallestScreenWidthDp is the smaller screen side in dp, so the result does not change with
     * orientation.
     */
    public static int _tabletsize(anywheresoftware.b4a.BA ba) throws Exception {
        anywheresoftware.b4j.object.JavaObject jo = new anywheresoftware.b4j.object.JavaObject();
        jo.InitializeContext(ba.processBA != null ? ba.processBA : ba);
        Object res = jo.RunMethodJO("getResources", (Object[]) (anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getConfiguration", (Object[]) (anywheresoftware.b4a.keywords.Common.Null)).GetField("smallestScreenWidthDp");
        return (int) BA.ObjectToNumber(res);
    }
}
