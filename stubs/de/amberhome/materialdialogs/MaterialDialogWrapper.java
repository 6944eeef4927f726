/* Stand-in for the AHMaterialDialogs B4A library's dialog, written for this project. */
package de.amberhome.materialdialogs;

import android.app.Dialog;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MaterialDialogWrapper extends AbsObjectWrapper<Dialog> {
    public static final String ACTION_NEGATIVE = "NEGATIVE", ACTION_NEUTRAL = "NEUTRAL";

    public void Dismiss() {
        getObject().dismiss();
    }
}
