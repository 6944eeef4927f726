/*
 * Reads the folder home._maindirectory + "/Telegram " + _files, then places one 48-dip label per
 * entry on a ScrollViewWrapper panel whose inner height is set to rows × 48 dip up front. Each
 * label shows the entry's name followed by its size as home._formatfilesize formats it. The caller
 * must set _files before starting the activity, because onCreate reads it only once.
 */
package melvoria.protect.tele;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Lists the names and sizes of the files in "Telegram " + _files under home's main directory. home
 * finished itself when it opened the list, so Back starts it again.
 */
public class file_lst extends Activity {
    /**
     * Static, so the value the caller sets survives into onCreate; an empty value leaves just the
     * fixed prefix, trailing space included.
     */
    public static String _files = "";

    public static Class<?> getObject() {
        return file_lst.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BALayout layout = new BALayout(this);
        setContentView(layout);
        BA ba = new BA(this, layout, null, "melvoria.protect.tele", "melvoria.protect.tele.file_lst");
        String folder = home._maindirectory + "/Telegram " + _files;
        List files = File.ListFiles(folder);
        // An uninitialised list counts as zero rows, which gives an empty scroll view with no
        // labels.
        int rows = files.IsInitialized() ? files.getSize() : 0;
        ScrollViewWrapper scroll = new ScrollViewWrapper();
        // The second argument is the inner panel's height: 10 files give 480 dip, so the last row
        // ends exactly at the panel's bottom.
        scroll.Initialize(ba, rows * Common.DipToCurrent(48));
        layout.addView(scroll.getObject(), new BALayout.LayoutParams(0, 0, -1, -1));
        for (int i = 0; i < rows; i++) {
            String name = BA.ObjectToString(files.Get(i));
            LabelWrapper row = new LabelWrapper();
            row.Initialize(ba, "");
            row.setTextSize(15);
            row.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
            // If reading or formatting the size throws, the row falls back to the bare name.
            try {
                row.setText(name + "    " + home._formatfilesize(new java.io.File(folder, name).length()));
            } catch (Exception e) {
                row.setText(name);
            }
            // Rows stack at i × 48 dip with a 10-dip left inset, and -1 as the width spans the
            // panel.
            scroll.getPanel().AddView(row.getObject(), Common.DipToCurrent(10), i * Common.DipToCurrent(48), -1,
                    Common.DipToCurrent(48));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the default handling does not also run after home has
        // been started and this activity finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new android.content.Intent(this, home.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
