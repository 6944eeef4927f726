/*
 * Runs the main screen of an app that counts, sizes and deletes files in four category subfolders
 * of a root folder, on the BA event runtime. The Activity lifecycle methods create a process-wide
 * BA and a per-instance BA, wait for the first measured layout, and then raise named events such
 * as "activity_create" and "activity_resume". The static underscore subs handle those events and
 * the click events of the views. _activity_create builds the whole screen in code. The nested
 * ResumableSub classes run dialogs and ad setup as state machines that pause on Sleep or WaitFor,
 * and all of them share static state such as mostCurrent, processBA and _maindirectory.
 */
package melvoria.protect.tele;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.ariagplib.AriaMarkets;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import ariagp.amin.shahedi.files.AriaFileUtils;

import com.persianfastnetwork.Fastnet;
import com.telrozo.sh.file.Mfileclass;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.navdrawer.NavigationDrawer;

import ir.aghajari.retrofitglide.Amir_Glide;
import ir.aghajari.retrofitglide.Amir_GlideTransformation;
import ir.jokar.sharedpreference.wrapper;
import ir.norvorix.npmaterialprogress.NPCircleProgress;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class home extends Activity implements B4AActivity{
	/**
	 * Weak reference to an instance that paused without finishing. The next onCreate finishes it
	 * if it is still alive, so only one home screen survives. onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause, but the activity stays marked as running and
	 * remains mostCurrent.
	 */
	public static boolean dontPause;
    /**
     * The instance that the static event subs reach. onCreate and onResume set it, and onPause
     * clears it unless dontPause is set. Several callbacks compare against it to drop work meant
     * for an instance that has been replaced.
     */
    public static home mostCurrent;	
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once, by the first onCreate in the process, and reused by later instances. Event
	 * raising, hooks and activity starts all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to layout. It stays null until afterFirstLayout runs, and onResume
	 * uses that to tell whether creation is still pending.
	 */
	BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * True until the first activity_create has been raised. It is passed to that event as
     * firstTime, and in shell mode it decides whether SHELL is raised.
     */
    static boolean isFirst = true;
    /**
     * Set by WaitForLayout once a measured layout is seen. Each onCreate resets it, so every new
     * instance waits again.
     */
    static boolean afterFirstLayout;
	
	/**
	 * Sets up the runtime for this instance, installs an empty BALayout as the content view and
	 * starts polling for its first layout. Views are built later, in afterFirstLayout, not here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this; 
		
		// The first instance builds processBA, loads the hook subs of this class and records the
		// screen density used for scaled sizes. Later instances skip that and instead finish a
		// previous instance that onPause left alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "melvoria.protect.tele", "melvoria.protect.tele.home");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The comparison with this keeps an activity from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (home).");
				p.finish();
			}
		}
		// The instance is marked paused until afterFirstLayout has raised create and resume, so
		// the runtime does not treat it as running before its views exist.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            // On Android, requestFeature has to come before setContentView, which follows a few
            // lines below; calling it afterwards throws.
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // The shared weak BA reference is cleared until afterFirstLayout installs the new
        // activityBA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// The first layout poll is queued here, 5 ms later, only when startFromActivity returns
		// true; wl is also handed to the helper.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
		
	}
	/**
	 * Polls the root layout every 5 ms until it has a nonzero width. It then pins the layout
	 * params to the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Later polls stop here once the layout has been handled.
			if (afterFirstLayout)
				return;
			// A pause in between clears mostCurrent, which ends the polling.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the layout params to the measured pixels keeps the activity size stable for
			// the percentage-based placement that activity_create computes from it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first layout. It creates activityBA, raises globals and
	 * then activity_create, raises activity_resume, and asks the action bar to rebuild the menu.
	 */
	private void afterFirstLayout() {
        // A poll can finish after a newer instance has become mostCurrent; only the current
        // instance builds views.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melvoria.protect.tele", "melvoria.protect.tele.home");
        
 		// The process BA gets only a weak reference to activityBA, so it does not keep this
 		// activity alive.
 		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for the views of the new instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        
        Msgbox.isDismissing = false;
        // In shell mode the SHELL event (first create only) and CREATE are raised before the
        // normal events, and _activity is rebound to the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melvoria.protect.tele.home", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then _globals through the "globals" event, so that the
        // wrappers activity_create uses exist before it runs.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (home) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one, which changes
		// mostCurrent. Resume is raised only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (home) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The call goes through reflection, so the code does not need the newer API at build time.
        // On HONEYCOMB and later it makes onCreateOptionsMenu run again, so items added during
        // create show up.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items during create; the list is created on first use and turned into Android
	 * items in onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items, returning false means no options menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar are shown in the action bar when there is room; older
                    // devices skip this step.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so the click raises "<name>_click" in
			// lower case, matching how the handler subs are looked up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 /**
  * The action bar home button maps to the activity_actionbarhomeclick event. Other items go to the
  * platform and, from there, to their own click listeners.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Focus changes are forwarded only when a handler sub exists; that check runs on every call.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Raised from the UI thread with the item title as sender. Returning true marks the click
		 * as consumed.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class, the same way this file passes about, load and file_lst to StartActivity.
     */
    public static Class<?> getObject() {
		return home.class;
	}
	/**
	 * Lazily cached result of subExists("activity_keypress"); it stays null until the first key
	 * press, and onKeyUpSubExist does the same for activity_keyup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * The hook gets the first chance at the key. When a keypress handler exists on JELLY_BEAN_MR2
	 * and later, Back is always reported as consumed and is handled one message-loop turn later
	 * through HandleKeyDelayed. Other keys are handled synchronously and consumed only when
	 * runDirectly says so.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode); 
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress, either synchronously through runDirectly or posted through run
	 * using the stored kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result means the handler consumed the key. With false, Back finishes
			// the activity here, because a posted Back has already been reported as consumed to
			// the system. _activity_keypress returns true for Back, so on this screen Back never
			// reaches finish.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown, without the posting. The hook comes first, then the cached
     * subExists check, and a null or true result from activity_keyup consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the newest intent rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	/**
	 * Raises activity_pause with the finishing flag, marks the process paused and remembers this
	 * instance for the next onCreate. Each step is skipped for an instance that never finished
	 * creation or has been replaced.
	 */
	@Override 
	public void onPause() {
		super.onPause();
        // Nothing is reported when the activity never reached afterFirstLayout.
        if (_activity == null)
            return;
        // An instance pausing after a newer one took over must not raise events meant for the
        // current one.
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (home) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (home) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause the activity stays marked as running and remains mostCurrent.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause without finishing remembers this instance, so that a later onCreate in the
        // process can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. The resume event is posted rather than raised inline, so
     * it runs after onResume returns and only if this instance is still current at that point.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // processBA receives the full result first; the hook then gets only the two codes, not the
        // data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
/**
 * Holds the activity weakly, so a queued message does not keep a destroyed activity alive.
 */
private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            home mc = mostCurrent;
			// Drops the message when another instance has become current, or when this one paused
			// in between.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (home) Resume **");
		    // mostCurrent is checked once more before activity_resume is raised.
		    if (mc != mostCurrent)
		        return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
    /**
     * Raises "globals", which _globals handles by creating fresh wrapper objects for this
     * instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Raises activity_permissionresult once for each requested permission, with its name and
     * whether grantResults at the same index equals PERMISSION_GRANTED. For example, two
     * permissions answered granted and denied raise two events, with true and then false.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * Finds the class <package>.main by reflection and calls its static initializeProcessGlobals.
     * Any failure is rethrown unchecked, which aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
/**
 * Root folder for every category path. activity_create sets it from the first candidate that
 * exists, and _process_globals clears it.
 */
public static String _maindirectory = "";
/**
 * Running total of the file counts that each _filenumber call adds. _globals resets it to 0, and
 * _btnmaker2 displays it after the four category tiles are built.
 */
public static int _allfilenum = 0;
/**
 * The wrapper fields in this group are recreated by _globals on each create. The module-typed
 * fields such as _main and _file_lst are never assigned in this class, and the code reaches those
 * modules through their static members.
 */
public codes _code = null;
public AriaFileUtils _ari = null;
public NPCircleProgress _npcircleprogress1 = null;
public ImageViewWrapper _imgm = null;
public adshelper _ads = null;
public AdViewWrapper _nad = null;
public PanelWrapper _pnlad = null;
public NavigationDrawer _navi = null;
public AdViewWrapper.InterstitialAdWrapper _iad = null;
public ScrollViewWrapper _scv_ads = null;
public main _main = null;
public file_lst _file_lst = null;
public load _load = null;
public starter _starter = null;
public dialogs _dialogs = null;
public codebox _codebox = null;
public permition _permition = null;
public about _about = null;
/**
 * Activity wrapper created in afterFirstLayout. The event subs use it for the screen size, the
 * background and Finish.
 */
ActivityWrapper _activity;
public firebasemessaging _firebasemessaging = null;

    /**
     * Builds the whole screen in code, sized as percentages of the activity. It sets a gradient
     * background and a right-side drawer, whose content panel holds a title bar, a storage circle,
     * a free-space label, five file tiles, two buttons and a bottom line. Ad setup also starts
     * from here. Always returns an empty string.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        // Uses the first of two candidate folders under the external root that exists. If neither
        // exists, _maindirectory keeps its previous value.
        if (File.IsDirectory(File.getDirRootExternal(), "Telegram")) {
            _maindirectory = File.getDirRootExternal() + "/Telegram";
        } else if (File.IsDirectory(File.getDirRootExternal(), "Android/data/org.telegram.messenger/files/Telegram")) {
            _maindirectory = File.getDirRootExternal() + "/Android/data/org.telegram.messenger/files/Telegram";
        }
        // Ad setup runs only when the helper reports it is not initialized. _setads starts consent
        // handling and later adds the banner.
        if (!mostCurrent._ads.IsInitialized()) {
            _setads();
        }
        // _code is initialized with the activity's full width and height before any _squer call
        // below depends on it.
        mostCurrent._code._initialize(mostCurrent.activityBA, mostCurrent._activity.getWidth(), mostCurrent._activity.getHeight());

        GradientDrawable background = new GradientDrawable();
        int[] gradientColors = new int[2];
        gradientColors[0] = Colors.RGB(39, 36, 57);
        gradientColors[1] = Colors.RGB(70, 38, 90);
        background.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), gradientColors);
        mostCurrent._activity.setBackground(background.getObject());

        LabelWrapper title = new LabelWrapper();
        title.Initialize(mostCurrent.activityBA, "");
        // Title text, right aligned and vertically centred; it is placed later between the ads
        // icon and the menu icon.
        title.setText(BA.ObjectToCharSequence("\u067e\u0627\u06a9 \u06a9\u0646 \u062a\u0644\u06af\u0631\u0627\u0645"));
        title.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
        title.setTypeface(main._font.getObject());
        title.setTextColor(Color.WHITE);
        title.setTextSize(17.0f);

        // The drawer wraps the activity. Its content panel receives every view added below, and
        // its navigation panel is 70% of the screen width and slides in from the right.
        mostCurrent._navi.Initialize2(mostCurrent.activityBA, "navi",
                AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), mostCurrent._activity.getObject()),
                Common.PerXToCurrent(70.0f, mostCurrent.activityBA), mostCurrent._navi.GRAVITY_RIGHT);
        mostCurrent._navi.getNavigationPanel().LoadLayout("drawerlayout", mostCurrent.activityBA);

        // Drawer ads list sits below the third view of the drawer header
        mostCurrent._scv_ads = new ScrollViewWrapper();
        // The 200 dip passed here is the initial height of the scroll view's inner panel;
        // SetMenuAds later resets that height to fit the rows it adds.
        mostCurrent._scv_ads.Initialize(mostCurrent.activityBA, Common.DipToCurrent(200));
        PanelWrapper drawerHeader = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                mostCurrent._navi.getNavigationPanel().GetView(0).getObject());
        LabelWrapper drawerLabel = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                drawerHeader.GetView(2).getObject());
        PanelWrapper navigationPanel = mostCurrent._navi.getNavigationPanel();
        // adsTop is the bottom of that label plus 10 dip, and the scroll view's height is the
        // panel height minus the same value, so the list reaches the drawer's bottom edge. For
        // example, a label bottom of 300 px with 10 dip = 30 px and a panel height of 1800 px
        // gives top 330 and height 1470.
        int adsTop = (int) (codebox._getbottom(mostCurrent.activityBA,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), drawerLabel.getObject()))
                + Common.DipToCurrent(10));
        int panelWidth = mostCurrent._navi.getNavigationPanel().getWidth();
        float panelHeight = mostCurrent._navi.getNavigationPanel().getHeight();
        navigationPanel.AddView(mostCurrent._scv_ads.getObject(), 0, adsTop, panelWidth,
                (int) (panelHeight - (codebox._getbottom(mostCurrent.activityBA,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), drawerLabel.getObject()))
                + Common.DipToCurrent(10))));
        // Must come after _scv_ads is initialized and added above, because it clears and refills
        // the scroll view's inner panel.
        _setmenuads();

        ImageViewWrapper adsIcon = new ImageViewWrapper();
        // The event name "ads" routes taps to _ads_click, and "menu" below routes _imgm taps to
        // _menu_click.
        adsIcon.Initialize(mostCurrent.activityBA, "ads");
        adsIcon.setGravity(Gravity.FILL);
        adsIcon.setBitmap(Common.LoadBitmap(File.getDirAssets(), "ads.png").getObject());
        mostCurrent._imgm.Initialize(mostCurrent.activityBA, "menu");
        mostCurrent._imgm.setGravity(Gravity.FILL);
        mostCurrent._imgm.setBitmap(Common.LoadBitmap(File.getDirAssets(), "menu.png").getObject());
        // The menu icon is right aligned. Its left edge is 98% of the width minus the side _squer
        // returns for 6% of the width, minus 5 dip. Its width is 6% of the width, and its height
        // is that _squer value.
        mostCurrent._navi.getContentPanel().AddView(mostCurrent._imgm.getObject(),
                Common.PerXToCurrent(98.0f, mostCurrent.activityBA)
                - (mostCurrent._code._squer(Common.PerXToCurrent(6.0f, mostCurrent.activityBA)) + Common.DipToCurrent(5)),
                Common.PerYToCurrent(1.9f, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0f, mostCurrent.activityBA),
                mostCurrent._code._squer(Common.PerXToCurrent(6.0f, mostCurrent.activityBA)));
        mostCurrent._navi.getContentPanel().AddView(adsIcon.getObject(),
                Common.PerXToCurrent(3.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(1.7f, mostCurrent.activityBA),
                Common.PerXToCurrent(6.0f, mostCurrent.activityBA),
                mostCurrent._code._squer(Common.PerXToCurrent(6.0f, mostCurrent.activityBA)));
        // The title starts at 12% of the width and its width is _imgm.getLeft() minus 14%, so it
        // ends 2% of the width before the menu icon. For example, at width 1000 with _squer giving
        // 60 and 5 dip = 15, the icon's left is 905, the title width is 765 and it ends at 885.
        mostCurrent._navi.getContentPanel().AddView(title.getObject(),
                Common.PerXToCurrent(12.0f, mostCurrent.activityBA), 0,
                mostCurrent._imgm.getLeft() - Common.PerXToCurrent(14.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0f, mostCurrent.activityBA));

        // Storage usage circle
        Mfileclass storage = new Mfileclass();
        // A fresh progress object replaces the one _globals created, before it is configured.
        mostCurrent._npcircleprogress1 = new NPCircleProgress();
        mostCurrent._npcircleprogress1.Initialize(processBA, "");
        mostCurrent._npcircleprogress1.SetAnimateType(0);
        mostCurrent._npcircleprogress1.SetStartProgress(0.0f);
        // Used percentage = (total − free) / total × 100 of internal storage; for example, a total
        // of 64 GB with 16 GB free gives 75. Any exception is recorded and the circle ends at 0.
        try {
            double used = storage.getTotalspaseIntenal() - storage.getFreespaseInternal();
            double total = storage.getTotalspaseIntenal();
            mostCurrent._npcircleprogress1.SetEndProgress((float) (used / total * 100.0));
        } catch (Exception e) {
            processBA.setLastException(e);
            mostCurrent._npcircleprogress1.SetEndProgress(0.0f);
        }
        mostCurrent._npcircleprogress1.SetStartColor(-16727041);
        mostCurrent._npcircleprogress1.SetEndColor(-65434);
        mostCurrent._npcircleprogress1.SetCircleBroken(true);
        mostCurrent._npcircleprogress1.SetTrackWidth(20);
        // The arc animates from the start value 0 to the end progress over 2000 ms.
        mostCurrent._npcircleprogress1.SetProgressDuration(2000);
        mostCurrent._npcircleprogress1.SetTrackEnabled(true);
        mostCurrent._npcircleprogress1.SetFillEnabled(false);
        mostCurrent._npcircleprogress1.SetGraduatedEnabled(false);
        mostCurrent._npcircleprogress1.StartAnim();
        mostCurrent._npcircleprogress1.SetProgressTextSize(20);
        mostCurrent._npcircleprogress1.SetProgressTextColor(Color.WHITE);
        // The circle is centred horizontally: left at 25%, width 50% of the screen width, top at
        // 6% of the height, height from _squer of the same width.
        mostCurrent._navi.getContentPanel().AddView(mostCurrent._npcircleprogress1.getObject(),
                Common.PerXToCurrent(25.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0f, mostCurrent.activityBA),
                Common.PerXToCurrent(50.0f, mostCurrent.activityBA),
                mostCurrent._code._squer(Common.PerXToCurrent(50.0f, mostCurrent.activityBA)));

        LabelWrapper freeSpace = new LabelWrapper();
        freeSpace.Initialize(mostCurrent.activityBA, "");
        freeSpace.setTypeface(main._font.getObject());
        freeSpace.setTextColor(Color.WHITE);
        freeSpace.setTextSize(13.0f);
        freeSpace.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        // The caption is followed by the free internal space formatted by _formatfilesize; for
        // example, 3221225472 bytes gives "3 GB".
        freeSpace.setText(BA.ObjectToCharSequence("\u0641\u0636\u0627\u06cc \u062e\u0627\u0644\u06cc \u062f\u0633\u062a\u06af\u0627\u0647: "
                + _formatfilesize(storage.getFreespaseInternal())));
        // The label starts hidden so that SetVisibleAnimated at the end of this block fades it in
        // over 1000 ms.
        freeSpace.setVisible(false);
        int circleHeight = mostCurrent._code._squer(Common.PerXToCurrent(50.0f, mostCurrent.activityBA));
        mostCurrent._navi.getContentPanel().AddView(freeSpace.getObject(),
                Common.PerXToCurrent(6.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0f, mostCurrent.activityBA) + circleHeight,
                Common.PerXToCurrent(88.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(4.0f, mostCurrent.activityBA));
        freeSpace.SetVisibleAnimated(1000, true);

        // Category tiles
        int buttonsTop = freeSpace.getTop() + freeSpace.getHeight() + Common.PerYToCurrent(1.0f, mostCurrent.activityBA);
        // The first string is both the tile's tag and the folder name that _btnmaker appends to
        // the fixed prefix under _maindirectory; the second is the icon asset and the last is the
        // caption.
        _btnmaker(buttonsTop, Common.PerXToCurrent(9.0f, mostCurrent.activityBA), "Video", "video.png",
                "\u0641\u06cc\u0644\u0645 \u0647\u0627");
        _btnmaker(buttonsTop, Common.PerXToCurrent(51.0f, mostCurrent.activityBA), "Images", "Image.png",
                "\u062a\u0635\u0627\u0648\u06cc\u0631");
        _btnmaker(Common.PerYToCurrent(3.0f, mostCurrent.activityBA) + buttonsTop
                + mostCurrent._code._squer(Common.PerXToCurrent(14.0f, mostCurrent.activityBA)),
                Common.PerXToCurrent(9.0f, mostCurrent.activityBA), "Documents", "Documents.png",
                "\u0627\u0633\u0646\u0627\u062f");
        _btnmaker(Common.PerYToCurrent(3.0f, mostCurrent.activityBA) + buttonsTop
                + mostCurrent._code._squer(Common.PerXToCurrent(14.0f, mostCurrent.activityBA)),
                Common.PerXToCurrent(51.0f, mostCurrent.activityBA), "Audio", "Audio.png",
                "\u0645\u0648\u0632\u06cc\u06a9 \u0647\u0627");
        // The summary tile must come after the four _btnmaker calls, because it shows _allfilenum,
        // the sum their _filenumber calls built up. At 82% wide from 9% it spans both columns.
        _btnmaker2(Common.PerYToCurrent(6.0f, mostCurrent.activityBA) + buttonsTop
                + mostCurrent._code._squer(Common.PerXToCurrent(28.0f, mostCurrent.activityBA)),
                Common.PerXToCurrent(9.0f, mostCurrent.activityBA), "All.png", "\u0647\u0645\u0647");

        LabelWrapper teleButton = new LabelWrapper();
        // The event name "tele" routes taps to _tele_click.
        teleButton.Initialize(mostCurrent.activityBA, "tele");
        ColorDrawable teleBackground = new ColorDrawable();
        // Rounded corners of 15 dip and a 2 dip border, drawn in the two given colours.
        teleBackground.Initialize2(-22016, Common.DipToCurrent(15), Common.DipToCurrent(2), -47104);
        teleButton.setBackground(teleBackground.getObject());
        teleButton.setTypeface(main._font.getObject());
        teleButton.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
        teleButton.setTextSize(15.0f);
        teleButton.setTextColor(-11599784);
        teleButton.setText(BA.ObjectToCharSequence("\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u062a\u0644\u06af\u0631\u0627\u0645"));
        // Both bottom buttons sit 23% of the height plus _squer(40% of width) below the grid
        // origin. They are 40% wide and placed in the same two columns as the tiles.
        mostCurrent._navi.getContentPanel().AddView(teleButton.getObject(),
                Common.PerXToCurrent(9.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(23.0f, mostCurrent.activityBA) + buttonsTop
                + mostCurrent._code._squer(Common.PerXToCurrent(40.0f, mostCurrent.activityBA)),
                Common.PerXToCurrent(40.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(8.0f, mostCurrent.activityBA));
        mostCurrent._code._guide(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                teleButton.getObject()), "guide", "\u062f\u06a9\u0645\u0647 \u062a\u0644\u06af\u0631\u0627\u0645",
                "\u0628\u0631\u0627\u06cc \u0628\u0627\u0632 \u0634\u062f\u0646 \u062a\u0644\u06af\u0631\u0627\u0645 \u0631\u0648\u06cc \u0627\u06cc\u0646 \u062f\u06a9\u0645\u0647 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f");

        LabelWrapper commentButton = new LabelWrapper();
        // The event name "comment" routes taps to _comment_click, which opens the rating flow that
        // never exits the app.
        commentButton.Initialize(mostCurrent.activityBA, "comment");
        commentButton.setTypeface(main._font.getObject());
        commentButton.setTextColor(Color.WHITE);
        commentButton.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
        commentButton.setTextSize(15.0f);
        commentButton.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a \u0646\u0638\u0631"));
        ColorDrawable commentBackground = new ColorDrawable();
        commentBackground.Initialize2(-16751350, Common.DipToCurrent(15), Common.DipToCurrent(2), -14716375);
        commentButton.setBackground(commentBackground.getObject());
        mostCurrent._navi.getContentPanel().AddView(commentButton.getObject(),
                Common.PerXToCurrent(51.0f, mostCurrent.activityBA),
                buttonsTop + Common.PerYToCurrent(23.0f, mostCurrent.activityBA)
                + mostCurrent._code._squer(Common.PerXToCurrent(40.0f, mostCurrent.activityBA)),
                Common.PerXToCurrent(40.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(8.0f, mostCurrent.activityBA));

        // A thin rounded bar at 97% of the height, spanning 30% to 70% of the width. The banner
        // from SetAds ends at the same 97% line.
        PanelWrapper bottomLine = new PanelWrapper();
        bottomLine.Initialize(mostCurrent.activityBA, "");
        ColorDrawable lineBackground = new ColorDrawable();
        lineBackground.Initialize(Colors.RGB(159, 22, 78), Common.DipToCurrent(10));
        bottomLine.setBackground(lineBackground.getObject());
        mostCurrent._navi.getContentPanel().AddView(bottomLine.getObject(),
                Common.PerXToCurrent(30.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(97.0f, mostCurrent.activityBA),
                Common.PerXToCurrent(40.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(0.4f, mostCurrent.activityBA));

        // White 50 dip strip whose bottom is at 96.5% of the height, 84% wide from 8%; it starts
        // hidden.
        mostCurrent._pnlad.Initialize(mostCurrent.activityBA, "");
        mostCurrent._pnlad.setColor(Color.WHITE);
        mostCurrent._pnlad.setVisible(false);
        mostCurrent._navi.getContentPanel().AddView(mostCurrent._pnlad.getObject(),
                Common.PerXToCurrent(8.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(96.5f, mostCurrent.activityBA) - Common.DipToCurrent(50),
                Common.PerXToCurrent(84.0f, mostCurrent.activityBA), Common.DipToCurrent(50));
        return "";
    }

    /**
     * On Back, a "set_comment" preference of false opens the rating flow through _exitapp and then
     * stores true, so every later Back exits immediately. Returning true for Back tells
     * HandleKeyDelayed the key was consumed, so the activity is not finished there. Other keys
     * return false and reach the platform.
     */
    public static boolean _activity_keypress(int keyCode) throws Exception {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            wrapper preferences = new wrapper();
            preferences.Initialize();
            if (!preferences.GetBoolean("set_comment", false)) {
                // _exitapp returns as soon as its first message box is showing, so the flag is
                // saved while that box is still open.
                _exitapp();
                preferences.SaveBoolean("set_comment", true);
            } else {
                Common.ExitApplication();
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public static String _ads_click() throws Exception {
        Common.LogImpl("41900545", "ads", 0);
        return "";
    }

    /**
     * Raised by the summary tile's trash panel (event "all"); it starts the confirm-and-delete-all
     * flow.
     */
    public static void _all_click() throws Exception {
        new ResumableSub_all_Click(null).resume(processBA, null);
    }

    /**
     * A failed banner load hides any progress dialog and logs the error code twice.
     */
    public static String _bannerad_failedtoreceivead(String errorCode) throws Exception {
        Common.LogImpl("4917505", errorCode, 0);
        Common.ProgressDialogHide();
        Common.LogImpl("4917509", "AdView_onAdFailedToLoad, ErrorCode: " + Common.SmartStringFormatter("", errorCode), 0);
        return "";
    }

    public static String _bannerad_receivead() throws Exception {
        Common.LogImpl("4851969", "recivead", 0);
        return "";
    }

    /**
     * Builds one category tile and adds it to the content panel at left, top, 40% wide and 14%
     * high. The tile's "show" event and its trash panel's "file" event both carry the folder as
     * tag. The count comes from _filenumber, which also adds to _allfilenum, and the size from
     * SizeOfDirectory2 on the same folder path.
     */
    public static String _btnmaker(int top, int left, String folder, String icon, String caption) throws Exception {
        PanelWrapper tile = new PanelWrapper();
        ColorDrawable tileBackground = new ColorDrawable();
        tileBackground.Initialize2(Colors.RGB(244, 244, 252), Common.DipToCurrent(10), Common.DipToCurrent(2), Colors.RGB(159, 22, 78));
        tile.Initialize(mostCurrent.activityBA, "show");
        // _show_click reads this tag to know which folder list to open.
        tile.setTag(folder);
        tile.setBackground(tileBackground.getObject());

        ImageViewWrapper iconView = new ImageViewWrapper();
        iconView.Initialize(mostCurrent.activityBA, "");
        iconView.setGravity(Gravity.FILL);
        iconView.setBitmap(Common.LoadBitmap(File.getDirAssets(), icon).getObject());
        tile.AddView(iconView.getObject(), Common.PerXToCurrent(2.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0f, mostCurrent.activityBA),
                Common.PerXToCurrent(8.0f, mostCurrent.activityBA),
                mostCurrent._code._squer(Common.PerXToCurrent(8.0f, mostCurrent.activityBA)));

        LabelWrapper countLabel = new LabelWrapper();
        countLabel.Initialize(mostCurrent.activityBA, "");
        // If listing the folder throws, the label shows 0 and this folder adds nothing to
        // _allfilenum.
        try {
            countLabel.setText(BA.ObjectToCharSequence(_filenumber(folder)));
        } catch (Exception e) {
            processBA.setLastException(e);
            countLabel.setText(BA.ObjectToCharSequence(0));
        }
        countLabel.setTypeface(main._font.getObject());
        countLabel.setTextColor(Color.DKGRAY);
        countLabel.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
        countLabel.setTextSize(20.0f);
        tile.AddView(countLabel.getObject(), Common.PerXToCurrent(15.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(0.0f, mostCurrent.activityBA),
                Common.PerXToCurrent(27.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(8.0f, mostCurrent.activityBA));

        LabelWrapper captionLabel = new LabelWrapper();
        captionLabel.Initialize(mostCurrent.activityBA, "");
        captionLabel.setText(BA.ObjectToCharSequence(caption));
        captionLabel.setTypeface(main._font.getObject());
        captionLabel.setTextColor(-10066330);
        mostCurrent._code._marqueetextview(captionLabel);
        captionLabel.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
        captionLabel.setTextSize(14.0f);
        // The caption and size labels share one row at _squer(30% of width) minus 10% of the
        // height. The caption is on the left and 16% wide; the size is right aligned across 32%.
        tile.AddView(captionLabel.getObject(), Common.PerXToCurrent(2.0f, mostCurrent.activityBA),
                mostCurrent._code._squer(Common.PerXToCurrent(30.0f, mostCurrent.activityBA))
                - Common.PerYToCurrent(10.0f, mostCurrent.activityBA),
                Common.PerXToCurrent(16.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(4.0f, mostCurrent.activityBA));

        LabelWrapper sizeLabel = new LabelWrapper();
        sizeLabel.Initialize(mostCurrent.activityBA, "");
        try {
            // Uses the same folder path as _filenumber and uppercases the formatted text; for
            // example, 1 byte becomes "1 BYTE". Any exception shows " 0".
            sizeLabel.setText(BA.ObjectToCharSequence(_formatfilesize(mostCurrent._ari.SizeOfDirectory2(_maindirectory
                    + "/Telegram " + folder)).toUpperCase()));
        } catch (Exception e) {
            processBA.setLastException(e);
            sizeLabel.setText(BA.ObjectToCharSequence(" 0"));
        }
        sizeLabel.setTypeface(main._font.getObject());
        sizeLabel.setTextColor(Color.DKGRAY);
        sizeLabel.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
        sizeLabel.setTextSize(12.0f);
        tile.AddView(sizeLabel.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA),
                mostCurrent._code._squer(Common.PerXToCurrent(30.0f, mostCurrent.activityBA))
                - Common.PerYToCurrent(10.0f, mostCurrent.activityBA),
                Common.PerXToCurrent(32.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(4.0f, mostCurrent.activityBA));

        ImageViewWrapper arrow = new ImageViewWrapper();
        arrow.Initialize(mostCurrent.activityBA, "");
        arrow.setGravity(Gravity.FILL);
        arrow.setBitmap(Common.LoadBitmap(File.getDirAssets(), "right.png").getObject());
        tile.AddView(arrow.getObject(), Common.PerXToCurrent(33.0f, mostCurrent.activityBA),
                mostCurrent._code._squer(Common.PerXToCurrent(30.0f, mostCurrent.activityBA))
                - Common.PerYToCurrent(9.5f, mostCurrent.activityBA),
                Common.PerXToCurrent(5.0f, mostCurrent.activityBA),
                mostCurrent._code._squer(Common.PerXToCurrent(5.0f, mostCurrent.activityBA)));

        // The trash icon is its own clickable panel with event "file" and the same folder tag, so
        // a tap on it raises file_click rather than show_click.
        PanelWrapper trash = new PanelWrapper();
        trash.Initialize(mostCurrent.activityBA, "file");
        trash.setTag(folder);
        trash.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "trash.png").getObject());
        tile.AddView(trash.getObject(), Common.PerXToCurrent(33.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0f, mostCurrent.activityBA),
                Common.PerXToCurrent(5.0f, mostCurrent.activityBA),
                mostCurrent._code._squer(Common.PerXToCurrent(5.0f, mostCurrent.activityBA)));

        mostCurrent._navi.getContentPanel().AddView(tile.getObject(), left, top,
                Common.PerXToCurrent(40.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(14.0f, mostCurrent.activityBA));
        return "";
    }

    /**
     * Builds the summary tile, 82% wide. The count is _allfilenum and the size is that of all of
     * _maindirectory. The trash panel raises "all", and the tile itself is created with no event
     * name.
     */
    public static String _btnmaker2(int top, int left, String icon, String caption) throws Exception {
        PanelWrapper tile = new PanelWrapper();
        ColorDrawable tileBackground = new ColorDrawable();
        tileBackground.Initialize2(Colors.RGB(244, 244, 252), Common.DipToCurrent(10), Common.DipToCurrent(2), Colors.RGB(159, 22, 78));
        tile.Initialize(mostCurrent.activityBA, "");
        tile.setBackground(tileBackground.getObject());

        ImageViewWrapper iconView = new ImageViewWrapper();
        iconView.Initialize(mostCurrent.activityBA, "");
        iconView.setGravity(Gravity.FILL);
        iconView.setBitmap(Common.LoadBitmap(File.getDirAssets(), icon).getObject());
        tile.AddView(iconView.getObject(), Common.PerXToCurrent(2.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0f, mostCurrent.activityBA),
                Common.PerXToCurrent(8.0f, mostCurrent.activityBA),
                mostCurrent._code._squer(Common.PerXToCurrent(8.0f, mostCurrent.activityBA)));

        LabelWrapper countLabel = new LabelWrapper();
        countLabel.Initialize(mostCurrent.activityBA, "");
        countLabel.setText(BA.ObjectToCharSequence(_allfilenum));
        countLabel.setTypeface(main._font.getObject());
        countLabel.setTextColor(Color.DKGRAY);
        countLabel.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
        countLabel.setTextSize(20.0f);
        tile.AddView(countLabel.getObject(), Common.PerXToCurrent(15.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(0.0f, mostCurrent.activityBA),
                Common.PerXToCurrent(24.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(8.0f, mostCurrent.activityBA));

        LabelWrapper captionLabel = new LabelWrapper();
        captionLabel.Initialize(mostCurrent.activityBA, "");
        captionLabel.setText(BA.ObjectToCharSequence(caption));
        captionLabel.setTypeface(main._font.getObject());
        mostCurrent._code._marqueetextview(captionLabel);
        captionLabel.setTextColor(-10066330);
        captionLabel.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
        captionLabel.setTextSize(14.0f);
        tile.AddView(captionLabel.getObject(), Common.PerXToCurrent(2.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(8.0f, mostCurrent.activityBA),
                Common.PerXToCurrent(15.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(4.0f, mostCurrent.activityBA));

        LabelWrapper sizeLabel = new LabelWrapper();
        sizeLabel.Initialize(mostCurrent.activityBA, "");
        // If sizing the root folder throws, the label falls back to " 0 MB".
        try {
            sizeLabel.setText(BA.ObjectToCharSequence(_formatfilesize(mostCurrent._ari.SizeOfDirectory2(""
                    + _maindirectory)).toUpperCase()));
        } catch (Exception e) {
            processBA.setLastException(e);
            sizeLabel.setText(BA.ObjectToCharSequence(" 0 MB"));
        }
        sizeLabel.setTypeface(main._font.getObject());
        sizeLabel.setTextColor(Color.DKGRAY);
        sizeLabel.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
        sizeLabel.setTextSize(12.0f);
        tile.AddView(sizeLabel.getObject(), Common.PerXToCurrent(19.0f, mostCurrent.activityBA),
                mostCurrent._code._squer(Common.PerXToCurrent(30.0f, mostCurrent.activityBA))
                - Common.PerYToCurrent(10.0f, mostCurrent.activityBA),
                Common.PerXToCurrent(57.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(4.0f, mostCurrent.activityBA));

        PanelWrapper trash = new PanelWrapper();
        trash.Initialize(mostCurrent.activityBA, "all");
        trash.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "trash.png").getObject());
        tile.AddView(trash.getObject(), Common.PerXToCurrent(75.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0f, mostCurrent.activityBA),
                Common.PerXToCurrent(5.0f, mostCurrent.activityBA),
                mostCurrent._code._squer(Common.PerXToCurrent(5.0f, mostCurrent.activityBA)));

        mostCurrent._navi.getContentPanel().AddView(tile.getObject(), left, top,
                Common.PerXToCurrent(82.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(14.0f, mostCurrent.activityBA));
        return "";
    }

    /**
     * Starts the cancelable rating flow, which can only dismiss dialogs or compose an email and
     * never exits the app.
     */
    public static String _comment_click() throws Exception {
        _exitapp2();
        return "";
    }

    /**
     * Starts the resumable exit flow and returns as soon as its first message box is showing.
     */
    public static void _exitapp() throws Exception {
        new ResumableSub_exitapp(null).resume(processBA, null);
    }

    /**
     * Buttons of the "exitapp" material dialog. switchObjectToInt gives 0 for the negative action,
     * which exits, and 1 for the neutral action, which dismisses; any other action matches neither
     * case and does nothing.
     */
    public static String _exitapp_buttonpressed(MaterialDialogWrapper dialog, String action) throws Exception {
        switch (BA.switchObjectToInt(action, MaterialDialogWrapper.ACTION_NEGATIVE, MaterialDialogWrapper.ACTION_NEUTRAL)) {
            case 0:
                Common.ExitApplication();
                break;
            case 1:
                dialog.Dismiss();
                break;
        }
        return "";
    }

    /**
     * Raised when the custom view of the "exitapp" dialog is ready; it fills the view with the
     * shared rating content.
     */
    public static String _exitapp_customviewready(MaterialDialogWrapper dialog, PanelWrapper content) throws Exception {
        _fillratecontent(content);
        return "";
    }

    public static void _exitapp2() throws Exception {
        new ResumableSub_exitapp2(null).resume(processBA, null);
    }

    /**
     * Both the negative and neutral actions only dismiss. The "exitapp2" builder sets only a
     * neutral button.
     */
    public static String _exitapp2_buttonpressed(MaterialDialogWrapper dialog, String action) throws Exception {
        switch (BA.switchObjectToInt(action, MaterialDialogWrapper.ACTION_NEGATIVE, MaterialDialogWrapper.ACTION_NEUTRAL)) {
            case 0:
                dialog.Dismiss();
                break;
            case 1:
                dialog.Dismiss();
                break;
        }
        return "";
    }

    public static String _exitapp2_customviewready(MaterialDialogWrapper dialog, PanelWrapper content) throws Exception {
        _fillratecontent(content);
        return "";
    }

    // Builds the rating prompt shown inside both exit dialogs
    private static void _fillratecontent(PanelWrapper content) throws Exception {
        LabelWrapper header = new LabelWrapper();
        header.Initialize(mostCurrent.activityBA, "");
        header.setTypeface(main._font.getObject());
        header.setTextColor(Color.DKGRAY);
        header.setTextSize(18.0f);
        header.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
        header.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a \u0627\u0645\u062a\u06cc\u0627\u0632 \u0648 \u0646\u0638\u0631"));
        content.AddView(header.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(0.0f, mostCurrent.activityBA), Common.PerXToCurrent(83.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0f, mostCurrent.activityBA));

        ImageViewWrapper stars = new ImageViewWrapper();
        stars.Initialize(mostCurrent.activityBA, "");
        stars.setGravity(Gravity.FILL);
        stars.setBitmap(Common.LoadBitmap(File.getDirAssets(), "star.png").getObject());
        content.AddView(stars.getObject(), Common.PerXToCurrent(23.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(7.0f, mostCurrent.activityBA), Common.PerXToCurrent(40.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(12.0f, mostCurrent.activityBA));

        LabelWrapper message = new LabelWrapper();
        message.Initialize(mostCurrent.activityBA, "");
        message.setTypeface(main._font.getObject());
        message.setTextColor(Color.DKGRAY);
        message.setTextSize(15.0f);
        message.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
        message.setText(BA.ObjectToCharSequence("\u0628\u0627 \u062b\u0628\u062a \u0627\u0645\u062a\u06cc\u0627\u0632 \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u0645\u0627 \u062d\u0645\u0627\u06cc\u062a \u06a9\u0646\u06cc\u062f"));
        content.AddView(message.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(17.0f, mostCurrent.activityBA),
                Common.PerXToCurrent(84.0f, mostCurrent.activityBA), Common.PerYToCurrent(8.0f, mostCurrent.activityBA));

        LabelWrapper rateButton = new LabelWrapper();
        rateButton.Initialize(mostCurrent.activityBA, "setrate");
        rateButton.setTypeface(main._font.getObject());
        rateButton.setTextColor(Color.WHITE);
        rateButton.setTextSize(14.0f);
        ColorDrawable rateBackground = new ColorDrawable();
        rateBackground.Initialize(-16746750, Common.DipToCurrent(7));
        rateButton.setBackground(rateBackground.getObject());
        rateButton.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
        rateButton.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a \u0627\u0645\u062a\u06cc\u0627\u0632"));
        content.AddView(rateButton.getObject(), Common.PerXToCurrent(33.0f, mostCurrent.activityBA),
                Common.PerYToCurrent(25.0f, mostCurrent.activityBA),
                Common.PerXToCurrent(20.0f, mostCurrent.activityBA), Common.PerYToCurrent(5.0f, mostCurrent.activityBA));
    }

    public static void _file_click() throws Exception {
        new ResumableSub_file_Click(null).resume(processBA, null);
    }

    /**
     * Counts the entries in one category folder and adds them to _allfilenum. Counting the same
     * folder twice counts it twice, so the total stays right only with one call per folder after
     * each _globals reset. For example, Video with 10 and Images with 5 leave _allfilenum at 15.
     */
    public static int _filenumber(String folder) throws Exception {
        List files = File.ListFiles(_maindirectory + "/Telegram " + folder);
        _allfilenum += files.getSize();
        return files.getSize();
    }

    /**
     * Scales a byte count to the largest 1024 power that fits: exponent = floor(log1024(|size|)).
     * For example, 1536 gives log ≈ 1.06, so exponent 1, divisor 1024 and "1.5 KB". Zero returns
     * "0 Bytes" before the logarithm, which would be undefined there.
     */
    public static String _formatfilesize(float size) throws Exception {
        String[] units = {" Byte", " KB", " MB", " GB", " TB", " PB", " EB", " ZB", " YB"};
        if (size == 0.0f) {
            return "0 Bytes";
        }
        double absolute = Common.Abs(size);
        int exponent = (int) Common.Floor(Common.Logarithm(absolute, 1024.0));
        double divisor = Common.Power(1024.0, exponent);
        // NumberFormat keeps at least one integer digit and at most three decimals before the unit
        // is appended.
        return Common.NumberFormat(absolute / divisor, 1, 3) + units[exponent];
    }

    /**
     * Runs on each activity create through the "globals" event, before activity_create. It
     * replaces every instance wrapper and zeroes _allfilenum, so the tile counts start fresh for
     * the new instance.
     */
    public static String _globals() throws Exception {
        mostCurrent._code = new codes();
        mostCurrent._ari = new AriaFileUtils();
        mostCurrent._npcircleprogress1 = new NPCircleProgress();
        mostCurrent._imgm = new ImageViewWrapper();
        _allfilenum = 0;
        mostCurrent._ads = new adshelper();
        mostCurrent._nad = new AdViewWrapper();
        mostCurrent._pnlad = new PanelWrapper();
        mostCurrent._navi = new NavigationDrawer();
        mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
        mostCurrent._scv_ads = new ScrollViewWrapper();
        return "";
    }

    /**
     * Starts the consent state machine; it returns at its first WaitFor or when the machine
     * finishes.
     */
    public static void _initads() throws Exception {
        new ResumableSub_InitAds(null).resume(processBA, null);
    }

    /**
     * Opens the drawer from the right, the side it was created on.
     */
    public static String _menu_click() throws Exception {
        mostCurrent._navi.OpenDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
        return "";
    }

    /**
     * The tag of the tapped drawer view selects the action: 1 composes a support email, 2 shows
     * the privacy dialog, 3 opens the about screen and 4 shows a credits box. Any other tag does
     * nothing.
     */
    public static String _menuitem_click() throws Exception {
        int item = (int) BA.ObjectToNumber(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                Common.Sender(mostCurrent.activityBA)).getTag());
        if (item == 1) {
            Phone.Email email = new Phone.Email();
            email.To.Add("contact@mail.example");
            email.Subject = "\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc";
            Common.StartActivity(processBA, email.GetIntent());
        } else if (item == 2) {
            _pri();
        } else if (item == 3) {
            Common.StartActivity(processBA, about.getObject());
        } else if (item == 4) {
            Common.MsgboxAsync(BA.ObjectToCharSequence("www.freepik.com\nwww.flaticon.com"),
                    BA.ObjectToCharSequence(""), processBA);
        }
        return "";
    }

    /**
     * The ad rows' panels and images carry their link as tag, and a tap opens it with a VIEW
     * intent.
     */
    public static String _menupads_click() throws Exception {
        String link = BA.ObjectToString(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                Common.Sender(mostCurrent.activityBA)).getTag());
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.VIEW", link);
        Common.StartActivity(processBA, intent.getObject());
        return "";
    }

    /**
     * Success callback for the "prf" request made in _tele_click. It hides the wait dialog, then
     * opens links that contain neither of the two checked substrings through OpenBrowser, and all
     * other links through a plain VIEW intent.
     */
    public static String _prf_onsucsess(String link, Object tag) throws Exception {
        Common.ProgressDialogHide();
        Common.LogImpl("41245186", link, 0);
        if (!link.contains("t.me") && !link.contains("telegram")) {
            Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(link));
        } else {
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize("android.intent.action.VIEW", link);
            Common.StartActivity(processBA, intent.getObject());
        }
        return "";
    }

    /**
     * Starts the privacy dialog state machine.
     */
    public static void _pri() throws Exception {
        new ResumableSub_PRI(null).resume(processBA, null);
    }

    /**
     * Process-level reset of the root folder; activity_create sets it again on the next create.
     */
    public static String _process_globals() throws Exception {
        _maindirectory = "";
        return "";
    }

    /**
     * Starts the banner setup state machine.
     */
    public static void _setads() throws Exception {
        new ResumableSub_SetAds(null).resume(processBA, null);
    }

    /**
     * Starts the state machine that rebuilds the drawer's ad list.
     */
    public static void _setmenuads() throws Exception {
        new ResumableSub_SetMenuAds(null).resume(processBA, null);
    }

    /**
     * Opens the market's rating page for this app's package through AriaMarkets.
     */
    public static String _setrate_click() throws Exception {
        AriaMarkets markets = new AriaMarkets();
        markets.Myket_SafheNazarDehi(B4AApplication.getPackageName());
        return "";
    }

    /**
     * Passes the tapped tile's folder tag to the list screen through the static file_lst._files,
     * logs it, starts that screen and finishes home.
     */
    public static String _show_click() throws Exception {
        PanelWrapper sender = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                Common.Sender(mostCurrent.activityBA));
        file_lst._files = BA.ObjectToString(sender.getTag());
        Common.LogImpl("41572870", BA.ObjectToString(sender.getTag()), 0);
        Common.StartActivity(processBA, file_lst.getObject());
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Sends a GET request with event prefix "prf". The reply arrives in _prf_onsucsess, which
     * hides the non-cancelable wait dialog shown here.
     */
    public static String _tele_click() throws Exception {
        Fastnet fastnet = new Fastnet();
        fastnet.initialize(processBA, "prf");
        fastnet.BuildGetQuery("http://links.example/cleaner2/link.php", "ht").executRequest();
        Common.ProgressDialogShow2(mostCurrent.activityBA,
                BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0648\u0631 \u0628\u0627\u0634\u06cc\u062f"),
                false);
        return "";
    }

    /**
     * No work on pause; the screen is built only in activity_create.
     */
    public static String _activity_pause(boolean userClosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Empty subs named after the events that the resumable subs wait on ("complete" and
     * "msgbox_result").
     */
    public static void _complete(boolean success) throws Exception {}

    public static void _msgbox_result(int result) throws Exception {}

    /**
     * Rebuilds the drawer's ad list from three "##"-separated strings from codebox: texts, links
     * and image URLs. Rows are built only when the first text is longer than 3 characters after
     * trimming. There is one row per index up to the shorter of texts and links, each with a
     * divider, and the machine yields after each row. Finally the inner panel is resized to end
     * just below the last row.
     */
    public static class ResumableSub_SetMenuAds extends BA.ResumableSub {
        public ResumableSub_SetMenuAds(home parent) {
            this.parent = parent;
        }
home parent;
String[] _txts = null;
String[] _links = null;
String[] _imgs = null;
/**
 * Running y offset of the next row inside the scroll view's inner panel.
 */
float _top = 0f;
int _i = 0;
PanelWrapper _pnl = null;
LabelWrapper _lbl = null;
LabelWrapper _lblad = null;
ImageViewWrapper _img = null;
Amir_GlideTransformation _transformation = null;
Amir_Glide _glide = null;
LabelWrapper _lblline = null;
/**
 * Loop step (always 1) and inclusive last index of the row loop.
 */
int step9;
int limit9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Clears earlier rows, so a repeated call does not stack a second list on top.
mostCurrent._scv_ads.getPanel().RemoveAllViews();
mostCurrent._scv_ads.getPanel().setWidth(mostCurrent._navi.getNavigationPanel().getWidth());
_txts = Regex.Split("##",codebox._getmenuadtxt(mostCurrent.activityBA));
_links = Regex.Split("##",codebox._getmenuadlink(mostCurrent.activityBA));
_imgs = Regex.Split("##",codebox._getmenuadimgs(mostCurrent.activityBA));
break;

case 1:
this.state = 20;
// State 20 ends the machine; only usable first text routes to state 3 and the row loop.
if (_txts.length>0 && _txts[0].trim().length()>3) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_top = 0f;
Common.LogImpl("4983049",BA.NumberToString(_txts.length),0);
break;

case 4:
this.state = 19;
this.step9 = 1;
// The loop stops at the shorter of texts and links; for example, 3 texts and 2 links give limit 1,
// so only rows 0 and 1 are built.
this.limit9 = Math.min(_txts.length, _links.length)-1;
_i = 0;
this.state = 21;
break;

case 6:
this.state = 7;
Common.LogImpl("4983051",BA.NumberToString(_i),0);
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"menupads");
_pnl.setTag(_links[_i]);
// Each row is full width, placed at _top, with a height of 13% of the screen width.
mostCurrent._scv_ads.getPanel().AddView(_pnl.getObject(),0,(int) _top,mostCurrent._scv_ads.getPanel().getWidth(),Common.PerXToCurrent(13f,mostCurrent.activityBA));
_lbl = new LabelWrapper();
codebox._setlbl(mostCurrent.activityBA,_lbl,"menupads",_txts[_i],AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,Typeface.BOLD)),14,Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT),Color.BLACK,_links[_i]);
// Text starts at 10% and is 24% narrower than the row, so it ends 14% before the right edge, clear
// of the image placed at width minus 11%.
_pnl.AddView(_lbl.getObject(),Common.PerXToCurrent(10f,mostCurrent.activityBA),0,_pnl.getWidth()-Common.PerXToCurrent(24f,mostCurrent.activityBA),_pnl.getHeight());
_lbl.setSingleLine(true);
_lbl.setEllipsize("END");
_lblad = new LabelWrapper();
codebox._setlbl(mostCurrent.activityBA,_lblad,"","Ad",AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD),10,Gravity.CENTER,-769226,"");
_pnl.AddView(_lblad.getObject(),Common.PerXToCurrent(2f,mostCurrent.activityBA),0,Common.PerXToCurrent(6f,mostCurrent.activityBA),_pnl.getHeight());
_img = new ImageViewWrapper();
codebox._setimg(mostCurrent.activityBA,_img,"menupads",119);
_img.setTag(_links[_i]);
// The image is a 6% square with a 5% right margin, centred vertically: top = half the row height
// minus 3% of the width.
_pnl.AddView(_img.getObject(),_pnl.getWidth()-Common.PerXToCurrent(11f,mostCurrent.activityBA),(int) (_pnl.getHeight()/2.0-Common.PerXToCurrent(3f,mostCurrent.activityBA)),Common.PerXToCurrent(6f,mostCurrent.activityBA),Common.PerXToCurrent(6f,mostCurrent.activityBA));
break;

case 7:
this.state = 18;
// Images are optional. An index missing from _imgs, or an entry of 3 characters or fewer after
// trimming, skips loading through states 18 and 17.
if (_imgs.length-1>=_i) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 17;
if (_imgs[_i].trim().length()>3) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 16;
if (_imgs[_i].trim().length()>3) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_transformation = new Amir_GlideTransformation();
_transformation.FitCenter();
_glide = new Amir_Glide();
_glide.Initializer(home.processBA).Default();
// Glide loads the image into the row's image view with fit-centre scaling.
_glide.Load(_imgs[_i]).Apply(_glide.getRO().Transform(_transformation)).Into(_img.getObject());
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 22;
_lblline = new LabelWrapper();
codebox._setlbl(mostCurrent.activityBA,_lblline,"","",AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),0,Gravity.CENTER,Color.WHITE,"");
_lblline.setColor(-2105377);
// A 1 dip divider 4 dip below the row, inset 3.3% of the width on each side.
mostCurrent._scv_ads.getPanel().AddView(_lblline.getObject(),Common.PerXToCurrent(3.3f,mostCurrent.activityBA),(int) (codebox._getbottom(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _pnl.getObject()))+Common.DipToCurrent(4)),mostCurrent._scv_ads.getPanel().getWidth()-Common.PerXToCurrent(6.6f,mostCurrent.activityBA),Common.DipToCurrent(1));
// Sleep(0) gives control back to the message loop between rows; the machine resumes at state 23.
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 23;
return;
case 23:
this.state = 22;
// Next top = row height + 4 dip + 3% of width. For example, at width 1000 px and density 2 that is
// 130 + 8 + 30 = 168 px per row.
_top = _top+(_pnl.getHeight()+Common.DipToCurrent(4))+Common.PerXToCurrent(3f,mostCurrent.activityBA);
break;

case 19:
this.state = 20;
mostCurrent._scv_ads.getPanel().setColor(-723724);
// The inner panel height becomes the bottom of the last row plus 5 dip, so the scroll view scrolls
// exactly to the end. _pnl still holds that last row.
mostCurrent._scv_ads.getPanel().setHeight((int) (codebox._getbottom(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _pnl.getObject()))+Common.DipToCurrent(5)));
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 24;
return;
case 24:
this.state = 20;
break;

case 20:
this.state = -1;
break;

case 21:
this.state = 19;
// The condition handles both positive and negative steps. With step 1 it continues while _i ≤
// limit9, and leaving the loop goes to state 19.
if (this.step9 > 0 && _i <= this.limit9 || this.step9 < 0 && _i >= this.limit9) {
this.state = 6;
}
break;

case 22:
this.state = 21;
_i = _i + 0 + this.step9 ;
break;
        }
    }
}
}
/**
 * Starts consent handling, reads an adaptive banner size map from the helper, waits 100 ms, then
 * creates the banner, places it on the content panel and loads it.
 */
public static class ResumableSub_SetAds extends BA.ResumableSub {
    public ResumableSub_SetAds(home parent) {
        this.parent = parent;
    }
home parent;
Map _adaptivesize = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = -1;
// _initads returns at its first WaitFor, so consent handling may still be running when the banner
// is created.
_initads();
_adaptivesize = mostCurrent._ads._getadaptiveadsize();
Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 1;
return;
case 1:
this.state = -1;
Common.LogImpl("4786441",main._banner.trim(),0);
// Creates the banner with the trimmed ad unit id from main._banner. Its event prefix "BannerAd"
// routes to _bannerad_receivead and _bannerad_failedtoreceivead.
mostCurrent._nad.Initialize2(mostCurrent.activityBA,"BannerAd",main._banner.trim(),_adaptivesize.Get("native"));
// The banner sits at the left edge with its bottom at 97% of the height: top = PerY(97) − height.
// For example, a height of 1920 px and a banner height of 150 give 1862 − 150 = 1712.
mostCurrent._navi.getContentPanel().AddView(mostCurrent._nad.getObject(),0,(int) (Common.PerYToCurrent(97f,mostCurrent.activityBA)-BA.ObjectToNumber(_adaptivesize.Get("height"))),(int) BA.ObjectToNumber(_adaptivesize.Get("width")),(int) BA.ObjectToNumber(_adaptivesize.Get("height")));
mostCurrent._nad.LoadAd();
break;

            }
        }
    }
}
/**
 * Shows the privacy text in a message box. The positive answer opens the policy page in a browser,
 * and any other answer ends the machine.
 */
public static class ResumableSub_PRI extends BA.ResumableSub {
    public ResumableSub_PRI(home parent) {
        this.parent = parent;
    }
home parent;
int _result = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u062d\u0631\u06cc\u0645 \u0634\u062e\u0635\u06cc \u0634\u0645\u0627 \u0628\u0631\u0627\u06cc \u0645\u0627 \u0628\u0633\u06cc\u0627\u0631 \u0627\u0631\u0632\u0634\u0645\u0646\u062f \u0628\u0648\u062f\u0647 \u0648 \u0628\u0631\u0627\u06cc \u0631\u0648\u0634\u0646 \u0634\u062f\u0646 \u0627\u06cc\u0646 \u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc \u0628\u06cc\u0646 \u0645\u0627 \u0648 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u062a\u0648\u0627\u0641\u0642 \u0646\u0627\u0645\u0647 \u0632\u06cc\u0631 \u062a\u0646\u0638\u06cc\u0645 \u0634\u062f\u0647 \u0627\u0633\u062a.\n\t\u062f\u0631 \u0627\u06cc\u0646 \u062a\u0648\u0627\u0641\u0642 \u0646\u0627\u0645\u0647 \u0634\u0631\u0627\u06cc\u0637 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647\u060c \u0646\u0645\u0627\u06cc\u0634 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a\u060c \u062d\u0631\u06cc\u0645 \u0634\u062e\u0635\u06cc\u060c \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u06a9\u0647 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0632 \u0634\u0645\u0627 \u06af\u0631\u062f\u0622\u0648\u0631\u06cc \u0645\u06cc \u0634\u0648\u062f\u060c \u0646\u062d\u0648\u0647 \u0630\u062e\u06cc\u0631\u0647 \u0648 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0622\u0646\u0647\u0627 \u0631\u0627 \u062a\u0648\u0636\u06cc\u062d \u062e\u0648\u0627\u0647\u06cc\u0645 \u062f\u0627\u062f.\n\n\t\u0646\u0645\u0627\u06cc\u0634 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a\n\t\u062f\u0631 \u0628\u0631\u0646\u0627\u0645\u0647 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a\u06cc \u0628\u0647 \u0634\u0645\u0627 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u062e\u0648\u0627\u0647\u062f \u0634\u062f\u060c \u06a9\u0647 \u0628\u0647 \u0645\u0646\u0638\u0648\u0631 \u062a\u0627\u0645\u06cc\u0646 \u0647\u0632\u06cc\u0646\u0647 \u0647\u0627\u06cc \u062a\u0648\u0644\u06cc\u062f \u0648 \u0627\u062f\u0627\u0645\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0632 \u0622\u0646 \u062f\u0631 \u0646\u0633\u062e\u0647 \u0647\u0627\u06cc \u0631\u0627\u06cc\u06af\u0627\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0645\u06cc \u0628\u0627\u0634\u062f.\n\n\t\u062c\u0645\u0639 \u0622\u0648\u0631\u06cc \u0648 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\n\t\u0647\u062f\u0641 \u0645\u0627 \u0627\u0632 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u06a9\u0627\u0631\u062a \u062d\u0627\u0641\u0638\u0647 \u060c\u0646\u0645\u0627\u06cc\u0634 \u0641\u0627\u06cc\u0644 \u0647\u0627\u06cc \u062a\u0644\u06af\u0631\u0627\u0645 \u0648 \u062d\u0630\u0641 \u0622\u0646\u0647\u0627 \u0628\u0647 \u0648\u0633\u06cc\u0644\u0647 \u06a9\u0627\u0631\u0628\u0631 \u0627\u0633\u062a. \u0637\u0628\u0642 \u0627\u06cc\u0646 \u062f\u0627\u062f\u0647 \u0647\u0627 \u0627\u0645\u06a9\u0627\u0646 \u062a\u0637\u0628\u06cc\u0642 \u0634\u062e\u0635 \u06a9\u0627\u0631\u0628\u0631 \u0648 \u062f\u0627\u062f\u0647 \u0628\u062f\u0648\u0646 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u0627\u0631\u0628\u0631 \u0648 \u0627\u0631\u0627\u0626\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u06cc\u0634\u062a\u0631 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f \u0648 \u062f\u0631 \u062d\u0642\u06cc\u0642\u062a \u0627\u06cc\u0646 \u062f\u0633\u062a\u0647 \u0627\u0632 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u062e\u0635\u06cc \u0648 \u0641\u0631\u062f\u06cc \u0634\u0645\u0627 \u0646\u062f\u0627\u0631\u062f."),BA.ObjectToCharSequence("\u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc"),"\u0645\u0634\u0627\u0647\u062f\u0647","","",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),home.processBA,false);
// WaitFor suspends the machine until msgbox_result is raised; resume then arrives in state 5 with
// the pressed button in result[0].
Common.WaitFor("msgbox_result", home.processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.StartActivity(home.processBA,Phone.PhoneIntents.OpenBrowser("http://privacy.example/cleaner/privacy_policy.html"));
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Initializes the consent helper and requests consent information when the status is UNKNOWN or
 * REQUIRED. If the status is then REQUIRED and a form is available, it shows the form. Each wait
 * resumes on the "complete" event, with the helper's returned object as sender.
 */
public static class ResumableSub_InitAds extends BA.ResumableSub {
    public ResumableSub_InitAds(home parent) {
        this.parent = parent;
    }
home parent;
boolean _success = false;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = 1;
mostCurrent._ads._initialize(home.processBA);
break;

case 1:
                    this.state = 4;
                    // A status other than UNKNOWN or REQUIRED skips the request and goes straight
                    // to the form check.
                    if (mostCurrent._ads._getconsentstatus().equals("UNKNOWN") || mostCurrent._ads._getconsentstatus().equals("REQUIRED")) { 
                        this.state = 3;
                    }
                    break;

                case 3:
                    this.state = 4;
Common.WaitFor("complete", home.processBA, this, mostCurrent._ads._requestconsentinformation(false));
                    this.state = 8;
                    return;
                case 8:
                    this.state = 4;
                    // The request's success flag is stored in _success.
                    _success = (Boolean) result[0];
                    break;

case 4:
                    this.state = 7;
                    // Runs after the request, or directly when it was skipped, so the form check
                    // sees the updated status.
                    if (mostCurrent._ads._getconsentstatus().equals("REQUIRED") && mostCurrent._ads._getconsentformavailable()) { 
                        this.state = 6;
                    }
                    break;

                case 6:
                    this.state = 7;
Common.WaitFor("complete", home.processBA, this, mostCurrent._ads._showconsentform());
                    this.state = 9;
                    return;
                case 9:
                    this.state = 7;
                    _success = (Boolean) result[0];
                    break;

case 7:
                    this.state = -1;
                    break;

            }
        }
    }
}
/**
 * First shows a three-button, non-cancelable message box. Positive opens the "exitapp" rating
 * dialog, whose buttons _exitapp_buttonpressed handles. Negative opens a problem-report box, where
 * positive composes a support email and anything else exits. Cancel exits.
 */
public static class ResumableSub_exitapp extends BA.ResumableSub {
    public ResumableSub_exitapp(home parent) {
        this.parent = parent;
    }
home parent;
int _result = 0;
MaterialDialogBuilderWrapper _builder = null;
Phone.Email _mail = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627\u0636\u06cc \u0628\u0648\u062f\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u062b\u0628\u062a \u0646\u0638\u0631"),"\u0628\u0644\u0647","\u062e\u0631\u0648\u062c","\u062e\u06cc\u0631",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),home.processBA,false);
Common.WaitFor("msgbox_result", home.processBA, this, null);
this.state = 15;
return;
case 15:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 14;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}else if(_result==DialogResponse.NEGATIVE) { 
this.state = 5;
}else if(_result==DialogResponse.CANCEL) { 
this.state = 13;
}
break;

case 3:
this.state = 14;
_builder = new MaterialDialogBuilderWrapper();
_builder.Initialize(mostCurrent.activityBA,"exitapp");
// The custom view is 30% of the screen height; _exitapp_customviewready fills it.
_builder.CustomView(false,Common.PerYToCurrent(30f,mostCurrent.activityBA));
// Not cancelable and not closed by an outside touch, so only the dialog's buttons close it.
_builder.Cancelable(false);
_builder.NegativeText(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c")).NeutralText(BA.ObjectToCharSequence("\u0644\u063a\u0648"));
_builder.CanceledOnTouchOutside(false);
_builder.Show();
break;

case 5:
this.state = 6;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0634\u06a9\u0644 \u062e\u0648\u062f \u0631\u0627 \u0628\u0627 \u0645\u0627 \u062f\u0631 \u0645\u06cc\u0627\u0646 \u0628\u06af\u0630\u0627\u0631\u06cc\u062f \u062a\u0627 \u0622\u0646 \u0631\u0627 \u0628\u0631\u0637\u0631\u0641 \u06a9\u0646\u06cc\u0645"),BA.ObjectToCharSequence("\u06af\u0632\u0627\u0631\u0634 \u062e\u0637\u0627"),"\u0628\u0627\u0634\u0647","","\u062e\u0631\u0648\u062c",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),home.processBA,false);
Common.WaitFor("msgbox_result", home.processBA, this, null);
this.state = 16;
return;
case 16:
this.state = 6;
_result = (Integer) result[0];
break;

case 6:
this.state = 11;
if (_result==DialogResponse.POSITIVE) { 
this.state = 8;
}else {
this.state = 10;
}
break;

case 8:
this.state = 11;
_mail = new Phone.Email();
_mail.To.Add("support@mail.example");
_mail.Subject = "\u067e\u0634\u062a\u06cc\u0628\u0627\u0646 "+B4AApplication.getLabelName();
Common.StartActivity(home.processBA,_mail.GetIntent());
break;

case 10:
this.state = 11;
Common.ExitApplication();
break;

case 11:
this.state = 14;
break;

case 13:
this.state = 14;
Common.ExitApplication();
break;

case 14:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Same shape as the exitapp machine, but both message boxes are cancelable and no branch exits.
 * The first box sets only positive and cancel captions. Positive opens the "exitapp2" dialog with
 * only a neutral button, and a positive answer in the report box composes a support email.
 */
public static class ResumableSub_exitapp2 extends BA.ResumableSub {
    public ResumableSub_exitapp2(home parent) {
        this.parent = parent;
    }
home parent;
int _result = 0;
MaterialDialogBuilderWrapper _builder = null;
Phone.Email _mail = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627\u0636\u06cc \u0628\u0648\u062f\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u062b\u0628\u062a \u0646\u0638\u0631"),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),home.processBA,true);
Common.WaitFor("msgbox_result", home.processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 10;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}else if(_result==DialogResponse.NEGATIVE) { 
this.state = 5;
}
break;

case 3:
this.state = 10;
_builder = new MaterialDialogBuilderWrapper();
_builder.Initialize(mostCurrent.activityBA,"exitapp2");
_builder.CustomView(false,Common.PerYToCurrent(30f,mostCurrent.activityBA));
_builder.Cancelable(false);
_builder.NeutralText(BA.ObjectToCharSequence("\u0644\u063a\u0648"));
_builder.CanceledOnTouchOutside(false);
_builder.Show();
break;

case 5:
this.state = 6;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0634\u06a9\u0644 \u062e\u0648\u062f \u0631\u0627 \u0628\u0627 \u0645\u0627 \u062f\u0631 \u0645\u06cc\u0627\u0646 \u0628\u06af\u0630\u0627\u0631\u06cc\u062f \u062a\u0627 \u0622\u0646 \u0631\u0627 \u0628\u0631\u0637\u0631\u0641 \u06a9\u0646\u06cc\u0645"),BA.ObjectToCharSequence("\u06af\u0632\u0627\u0631\u0634 \u062e\u0637\u0627"),"\u0628\u0627\u0634\u0647","","",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),home.processBA,true);
Common.WaitFor("msgbox_result", home.processBA, this, null);
this.state = 12;
return;
case 12:
this.state = 6;
_result = (Integer) result[0];
break;

case 6:
this.state = 9;
if (_result==DialogResponse.POSITIVE) { 
this.state = 8;
}
break;

case 8:
this.state = 9;
_mail = new Phone.Email();
_mail.To.Add("support@mail.example");
_mail.Subject = "\u067e\u0634\u062a\u06cc\u0628\u0627\u0646 "+B4AApplication.getLabelName();
Common.StartActivity(home.processBA,_mail.GetIntent());
break;

case 9:
this.state = 10;
break;

case 10:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Asks for confirmation, then deletes the folder named by the tapped trash panel's tag, opens the
 * load screen and finishes home.
 */
public static class ResumableSub_file_Click extends BA.ResumableSub {
    public ResumableSub_file_Click(home parent) {
        this.parent = parent;
    }
home parent;
PanelWrapper _p = null;
int _result = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = 1;
// The sender is read before the first WaitFor, while the click is still the event being handled.
_p = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), Common.Sender(mostCurrent.activityBA));
_result = 0;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u062d\u0630\u0641  \u0641\u0627\u06cc\u0644 \u0647\u0627 \u0647\u0633\u062a\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u062d\u0630\u0641"),"\u062d\u0630\u0641","","\u062e\u06cc\u0631",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),home.processBA,false);
Common.WaitFor("msgbox_result", home.processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
mostCurrent._ari = new AriaFileUtils();
// Deletes the folder built from the same prefix and tag that _btnmaker used, then restarts through
// load.
mostCurrent._ari.DeleteFolder2(_maindirectory+"/Telegram "+BA.ObjectToString(_p.getTag()));
Common.StartActivity(home.processBA,load.getObject());
mostCurrent._activity.Finish();
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Asks for confirmation, then deletes all four category folders, shows a toast, opens the load
 * screen and finishes home.
 */
public static class ResumableSub_all_Click extends BA.ResumableSub {
    public ResumableSub_all_Click(home parent) {
        this.parent = parent;
    }
home parent;
int _result = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = 1;
_result = 0;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u062d\u0630\u0641 \u062a\u0645\u0627\u0645\u06cc \u0641\u0627\u06cc\u0644 \u0647\u0627 \u0647\u0633\u062a\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u062d\u0630\u0641 \u0647\u0645\u0647 "),"\u062d\u0630\u0641","","\u062e\u06cc\u0631",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),home.processBA,false);
Common.WaitFor("msgbox_result", home.processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
mostCurrent._ari = new AriaFileUtils();
// The four paths match the folder names passed to _btnmaker in _activity_create.
mostCurrent._ari.DeleteFolder2(_maindirectory+"/Telegram Documents");
mostCurrent._ari.DeleteFolder2(_maindirectory+"/Telegram Images");
mostCurrent._ari.DeleteFolder2(_maindirectory+"/Telegram Video");
mostCurrent._ari.DeleteFolder2(_maindirectory+"/Telegram Audio");
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0630\u0641 \u0641\u0627\u06cc\u0644 \u062f\u0631 \u067e\u0633 \u0632\u0645\u06cc\u0646\u0647"),false);
Common.StartActivity(home.processBA,load.getObject());
mostCurrent._activity.Finish();
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
}
