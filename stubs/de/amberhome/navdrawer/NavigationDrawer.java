/*
 * Stand-in for the AHNavigationDrawer B4A library, written for this project: a content panel over
 * the whole parent and a navigation panel of the given width on the given side, shown by
 * OpenDrawer2 over a shade; a tap on the shade, outside the panel, hides it again.
 */
package de.amberhome.navdrawer;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class NavigationDrawer {
    public static final int GRAVITY_RIGHT = Gravity.RIGHT;
    private final PanelWrapper content = new PanelWrapper(), navigation = new PanelWrapper();
    private View shade;

    public void Initialize2(BA ba, String eventName, PanelWrapper parent, int width, int gravity) {
        int w = parent.getWidth(), h = parent.getHeight();
        content.Initialize(ba, "");
        parent.AddView(content.getObject(), 0, 0, w, h);
        shade = new View(ba.context);
        shade.setBackgroundColor(0x99000000);
        shade.setOnClickListener(v -> CloseDrawer());
        parent.AddView(shade, 0, 0, w, h);
        navigation.Initialize(ba, "");
        navigation.setColor(Color.WHITE);
        parent.AddView(navigation.getObject(), gravity == GRAVITY_RIGHT ? w - width : 0, 0, width, h);
        CloseDrawer();
    }

    public PanelWrapper getContentPanel() {
        return content;
    }

    public PanelWrapper getNavigationPanel() {
        return navigation;
    }

    public void OpenDrawer2(int gravity) {
        shade.setVisibility(View.VISIBLE);
        navigation.setVisible(true);
    }

    public void CloseDrawer() {
        shade.setVisibility(View.GONE);
        navigation.setVisible(false);
    }
}
