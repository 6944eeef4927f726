/*
 * Builds the screen in code, with no layout file: two centred labels in a BALayout, the app's
 * label name at text size 20 and the version line below it.
 */
package melvoria.protect.tele;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

/**
 * Shows the app's name and version.
 */
public class about extends Activity {
    public static Class<?> getObject() {
        return about.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BALayout layout = new BALayout(this);
        setContentView(layout);
        BA ba = new BA(this, layout, null, "melvoria.protect.tele", "melvoria.protect.tele.about");
        LabelWrapper name = new LabelWrapper();
        name.Initialize(ba, "");
        name.setText(B4AApplication.getLabelName());
        name.setTextSize(20);
        name.setGravity(Gravity.CENTER);
        // BALayout.LayoutParams takes left, top, width and height, and -1 is the value of
        // ViewGroup.LayoutParams.MATCH_PARENT; the name fills 40 to 80 dip, and the version's top
        // at 90 dip leaves a 10-dip gap.
        layout.addView(name.getObject(), new BALayout.LayoutParams(0, Common.DipToCurrent(40), -1, Common.DipToCurrent(40)));
        LabelWrapper version = new LabelWrapper();
        version.Initialize(ba, "");
        version.setText("Version " + B4AApplication.getVersionName());
        version.setGravity(Gravity.CENTER);
        layout.addView(version.getObject(), new BALayout.LayoutParams(0, Common.DipToCurrent(90), -1, Common.DipToCurrent(30)));
    }
}
