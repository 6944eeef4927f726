/*
 * Per-instance UI helpers, each owning a panel _p sized at creation. It provides neon-style line
 * drawing, digit conversion, the locale's display name, a one-time tap-target hint, marquee start,
 * scrollbar removal, outline clipping, translucent status bar, fading edges and a simple email
 * pattern check. _initialize must come first. It builds the BA through innerInitialize, whose
 * class_globals step creates _p before _initialize sizes it. htSubs is static: the first instance
 * fills it and later instances share it.
 */
package melvoria.protect.tele;

import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4j.object.JavaObject;

public class codes extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Built once from this class's methods by the first instance's BA and passed to every later
     * BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    public Common __c = null;
    public PanelWrapper _p = null;
    public main _main = null;

    public home _home = null;

    public file_lst _file_lst = null;

    public load _load = null;

    public starter _starter = null;

    public dialogs _dialogs = null;

    public codebox _codebox = null;

    public permition _permition = null;

    public about _about = null;

    public firebasemessaging _firebasemessaging = null;

    /**
     * Records the sender and reports every sub name as not found, so dynamic calls into this class
     * get SubNotFound.
     */
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * The BA is created only when this instance has none yet; the class_globals step below runs on
     * every call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melvoria.protect.tele.codes");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // Both branches end in _class_globals, which replaces _p with a fresh wrapper.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", melvoria.protect.tele.codes.class).invoke(this, new Object[]{null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _p = new PanelWrapper();
        return "";
    }

    /**
     * Draws the same segment twice with one Paint. The first pass is a wide _gl stroke with a
     * NORMAL blur of radius _gl, which forms the soft glow. The second is a _w stroke with a SOLID
     * blur drawn over it as the bright core. Both passes use _color and round caps.
     */
    public String _drawlineasneon(anywheresoftware.b4a.objects.drawable.CanvasWrapper _c,
                                  float _x1, float _y1, float _x2, float _y2,
                                  float _w, float _gl, int _color) throws Exception {

        // لایه کمرنگ بیرونی (گلو)
        anywheresoftware.b4j.object.JavaObject jo3 = new anywheresoftware.b4j.object.JavaObject();

        // jo1 first wraps the CanvasWrapper only to read its native canvas field into jo2; the
        // next line reuses jo1 as a new Paint.
        anywheresoftware.b4j.object.JavaObject jo1 = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _c);
        anywheresoftware.b4j.object.JavaObject jo2 = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), jo1.GetField("canvas"));
        jo1.InitializeNewInstance("android.graphics.Paint", (Object[]) anywheresoftware.b4a.keywords.Common.Null);
        jo1.RunMethod("setStrokeCap", new Object[]{"ROUND"});
        jo1.RunMethod("setColor", new Object[]{_color});

        //خطهای رنگی
        jo1.RunMethod("setStrokeWidth", new Object[]{_gl});
        // BlurMaskFilter rejects a radius of zero or less, and DipToCurrent(0) is 0, so _gl must
        // be positive.
        jo3.InitializeNewInstance("android.graphics.BlurMaskFilter",
                new Object[]{(float) anywheresoftware.b4a.keywords.Common.Max(_gl, anywheresoftware.b4a.keywords.Common.DipToCurrent(0)), "NORMAL"});
        jo1.RunMethod("setMaskFilter", new Object[]{jo3.getObject()});
        jo2.RunMethod("drawLine", new Object[]{_x1, _y1, _x2, _y2, jo1.getObject()});

        //خط مرکزی
        jo1.RunMethod("setStrokeWidth", new Object[]{_w});
        // The radius is floored at 0.001 so a _w of 0 still builds a valid filter.
        jo3.InitializeNewInstance("android.graphics.BlurMaskFilter",
                new Object[]{(float) Common.Max(_w, 0.001), "SOLID"});
        jo1.RunMethod("setMaskFilter", new Object[]{jo3.getObject()});
        jo2.RunMethod("drawLine", new Object[]{_x1, _y1, _x2, _y2, jo1.getObject()});
        return "";

    }

    /**
     * Maps ASCII digits to Arabic-Indic digits (U+0660 to U+0669), one replace per digit, e.g.
     * "305" becomes "٣٠٥"; other characters stay.
     */
    public String _en2fa(String _str) throws Exception {
        return _str.replace("0", "٠").replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩");
    }

    /**
     * Returns the full display name of the default locale in its own language, e.g. "English
     * (United States)", not only a language code.
     */
    public String _getdefaultlanguage() throws Exception {
        anywheresoftware.b4a.agraham.reflection.Reflection R = new anywheresoftware.b4a.agraham.reflection.Reflection();
        R.Target = R.RunStaticMethod("java.util.Locale", "getDefault", (Object[]) (anywheresoftware.b4a.keywords.Common.Null), (String[]) (anywheresoftware.b4a.keywords.Common.Null));
        return BA.ObjectToString(R.RunMethod("getDisplayName"));
    }

    /**
     * One "guide" flag in shared preferences gates every call. The first call shows a prompt and
     * saves the flag as true, so later calls do nothing whatever _id they pass. The prompt's
     * typeface comes from main._font.
     */
    public String _guide(anywheresoftware.b4a.objects.ConcreteViewWrapper _parent, String _id, String _primarytext, String _secoundrytext) throws Exception {
        ir.jokar.sharedpreference.wrapper pref = new ir.jokar.sharedpreference.wrapper();
        pref.Initialize();
        ir.shayan.materialtaptargetprompt.SMaterialTapTargetPrompt TapTargetPrompt1 = new ir.shayan.materialtaptargetprompt.SMaterialTapTargetPrompt();
        if (!pref.GetBoolean("guide", false)) {

            TapTargetPrompt1.Initialize(ba, _parent.getObject(), _id);

            TapTargetPrompt1.setPrimaryText(_primarytext);
            TapTargetPrompt1.setSecondaryText(_secoundrytext);
            TapTargetPrompt1.SetTextSeperation(10.0f);

            TapTargetPrompt1.SetFocalColor(0xff007db8);
            TapTargetPrompt1.SetBackgroundColor(0xff006394);
            TapTargetPrompt1.SetTypeface(main._font);
            TapTargetPrompt1.ShowHint();
            pref.SaveBoolean("guide", true);
        }
        return "";
    }

    /**
     * innerInitialize must run first: it sets this.ba and creates _p, which the next lines
     * initialize and size.
     */
    public String _initialize(anywheresoftware.b4a.BA ba, int _w, int _h) throws Exception {
        innerInitialize(ba);
        _p.Initialize(this.ba, "");
        _p.setWidth(_w);
        _p.setHeight(_h);
        return "";
    }

    /**
     * Returns at once; the marquee starts about 10 ms later, when the resumable sub wakes.
     */
    public void _marqueetextview(anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception {
        new ResumableSub_MarqueeTextView(this, _lbl).resume(ba, null);
    }

    /**
     * State 0 makes the label single-line with MARQUEE ellipsis, then sleeps 10 ms. State 1 calls
     * setSelected(true), which a TextView needs before a marquee scrolls. It then sets state -1,
     * and the loop returns.
     */
    public static class ResumableSub_MarqueeTextView extends BA.ResumableSub {
        public ResumableSub_MarqueeTextView(melvoria.protect.tele.codes parent,
                                            anywheresoftware.b4a.objects.LabelWrapper _lbl) {
            this.parent = parent;
            this._lbl = _lbl;
        }

        melvoria.protect.tele.codes parent;
        anywheresoftware.b4a.objects.LabelWrapper _lbl;
        anywheresoftware.b4j.object.JavaObject _jo = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = -1;
                        _lbl.setSingleLine(parent.__c.True);
                        _lbl.setEllipsize("MARQUEE");
                        // Sleep schedules a resume of this object; the state set below tells that
                        // resume where to continue.
                        parent.__c.Sleep(ba, this, 10);
                        // resumes in state 1 once the sleep has elapsed
                        this.state = 1;
                        return;

                    case 1:
                        this.state = -1;
                        _jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lbl.getObject());
                        _jo.RunMethod("setSelected", new Object[]{parent.__c.True});
                        // The loop sees state -1 on its next pass and returns.
                        break;

                }
            }
        }
    }

    /**
     * The false flag is passed as the string "false" with type java.lang.boolean for Reflection to
     * convert to the primitive argument.
     */
    public String _removehorizontalscrollbar(anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsv1) throws Exception {
        anywheresoftware.b4a.agraham.reflection.Reflection r = new anywheresoftware.b4a.agraham.reflection.Reflection();
        r.Target = _hsv1.getObject();
        r.RunMethod2("setHorizontalScrollBarEnabled", BA.ObjectToString(false), "java.lang.boolean");
        return "";
    }

    public String _removescrollbar(anywheresoftware.b4a.objects.ScrollViewWrapper _sv1) throws Exception {

        anywheresoftware.b4a.agraham.reflection.Reflection r = new anywheresoftware.b4a.agraham.reflection.Reflection();
        r.Target = _sv1.getObject();
        r.RunMethod2("setVerticalScrollBarEnabled", BA.ObjectToString(false), "java.lang.boolean");


        return "";
    }

    /**
     * Only on API 21 or later; on older versions the call is skipped and the label keeps its
     * normal drawing bounds.
     */
    public String _setcliptooutline(anywheresoftware.b4a.objects.LabelWrapper _pan) throws Exception {
        anywheresoftware.b4j.object.JavaObject jo;
        if (anywheresoftware.b4a.phone.Phone.getSdkVersion() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _pan.getObject());
            jo.RunMethod("setClipToOutline", new Object[]{anywheresoftware.b4a.keywords.Common.True});

        }

        return "";
    }

    /**
     * ba must belong to an activity for getWindow to exist. On API 19 or later it turns on
     * hardware acceleration and a translucent status bar.
     */
    public String _settranslucentstatustrue() throws Exception {
        anywheresoftware.b4j.object.JavaObject jo;
        if (anywheresoftware.b4a.phone.Phone.getSdkVersion() >= android.os.Build.VERSION_CODES.KITKAT) {
            jo = new anywheresoftware.b4j.object.JavaObject();
            jo.InitializeContext(ba);

            jo = jo.RunMethodJO("getWindow", (Object[]) (anywheresoftware.b4a.keywords.Common.Null));

            jo.RunMethod("setFlags", new Object[]{WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED});
            jo.RunMethod("setFlags", new Object[]{WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS});

        }
        return "";
    }

    public String _setverticalfadingedgeenabled(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,
                                                boolean _enabled) throws Exception {
        anywheresoftware.b4j.object.JavaObject jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view.getObject());
        jo.RunMethod("setVerticalFadingEdgeEnabled", new Object[]{_enabled});
        return "";
    }

    public boolean _verify_email(String _address) throws Exception {
        return anywheresoftware.b4a.keywords.Common.Regex.Matcher("\\w+@\\w+\\.\\w+", _address).Find();
    }

    /**
     * Returns _a unchanged, e.g. 3 gives 3.
     */
    public int _squer(int _a) throws Exception {
        return _a;
    }
}
