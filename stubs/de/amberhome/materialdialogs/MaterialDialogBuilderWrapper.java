/*
 * Stand-in for the AHMaterialDialogs B4A library's builder, written for this project: an
 * AlertDialog around a custom panel of the given height. Show raises
 * <event>_customviewready(dialog, panel); a button raises <event>_buttonpressed(dialog, action)
 * and leaves closing the dialog to that sub.
 */
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class MaterialDialogBuilderWrapper {
    private BA ba;
    private String eventName;
    private int customHeight = -1;
    private boolean cancelable = true, canceledOnTouchOutside = true;
    private CharSequence negative, neutral;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public MaterialDialogBuilderWrapper CustomView(boolean wrapInScrollView, int height) {
        // wrapInScrollView is ignored in this stub, so the panel is never put in a scroll view,
        // unlike the library, which wraps the custom view in one when this is true.
        customHeight = height;
        return this;
    }

    public MaterialDialogBuilderWrapper Cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public MaterialDialogBuilderWrapper CanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        return this;
    }

    public MaterialDialogBuilderWrapper NegativeText(CharSequence text) {
        negative = text;
        return this;
    }

    public MaterialDialogBuilderWrapper NeutralText(CharSequence text) {
        neutral = text;
        return this;
    }

    public MaterialDialogWrapper Show() {
        MaterialDialogWrapper dialog = new MaterialDialogWrapper();
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(ba, "");
        panel.getObject().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, customHeight));
        AlertDialog.Builder b = new AlertDialog.Builder(ba.activity != null ? ba.activity : ba.context)
                .setView(panel.getObject()).setCancelable(cancelable);
        if (negative != null)
            b.setNegativeButton(negative, null);
        if (neutral != null)
            b.setNeutralButton(neutral, null);
        AlertDialog d = b.create();
        d.setCanceledOnTouchOutside(canceledOnTouchOutside);
        AbsObjectWrapper.ConvertToWrapper(dialog, d);
        d.show();
        button(d, DialogInterface.BUTTON_NEGATIVE, dialog, MaterialDialogWrapper.ACTION_NEGATIVE);
        button(d, DialogInterface.BUTTON_NEUTRAL, dialog, MaterialDialogWrapper.ACTION_NEUTRAL);
        ba.raiseEvent(dialog, eventName + "_customviewready", dialog, panel);
        return dialog;
    }

    private void button(AlertDialog d, int which, MaterialDialogWrapper dialog, String action) {
        if (d.getButton(which) != null)
            d.getButton(which).setOnClickListener(v -> ba.raiseEvent(dialog, eventName + "_buttonpressed", dialog, action));
    }
}
