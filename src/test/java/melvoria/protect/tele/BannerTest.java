/*
 * Starts the home screen in a fresh Robolectric process and checks where the ad banner is placed
 * and how the consent answer set on the ConsentInformation stub shapes its start. App.newProcess
 * in @Before resets the static fields and puts the stub back to NOT_REQUIRED with no form. A test
 * that wants another answer must set it after that reset and before App.start, because the consent
 * check runs while home starts.
 */
package melvoria.protect.tele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import com.google.android.ump.ConsentInformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Before
    public void newProcess() throws Exception {
        App.newProcess();
    }

    @Test
    public void bannerIsPlacedAtTheBottomAndLoaded() throws Exception {
        home h = App.start();
        assertEquals("NOT_REQUIRED", h._ads._getconsentstatus());
        View banner = h._nad.getObject();
        // The banner must hang under the drawer's content panel, not under its navigation panel.
        assertSame(h._navi.getContentPanel().getObject(), banner.getParent());
        Map size = h._ads._getadaptiveadsize();
        BALayout.LayoutParams at = (BALayout.LayoutParams) banner.getLayoutParams();
        // The banner's width must equal both the full screen width and the width in the
        // adaptive-size map. Its top is 97% of the activity height less the banner height, so its
        // bottom edge sits at 97%. For example, with 776 pixels at 97% and a 50-pixel banner, the
        // top is 726.
        assertEquals(h.getResources().getDisplayMetrics().widthPixels, at.width);
        assertEquals(size.Get("width"), at.width);
        assertEquals(size.Get("height"), at.height);
        assertEquals(Common.PerYToCurrent(97, h.activityBA) - at.height, at.top);
        // No ad service is reachable here, so this failure line is the expected sign that a load
        // was attempted.
        assertTrue(App.logged("AdView_onAdFailedToLoad, ErrorCode: No ad service"));
    }

    @Test
    public void requiredConsentShowsTheFormBeforeTheBanner() throws Exception {
        ConsentInformation.answer = ConsentInformation.REQUIRED;
        ConsentInformation.formAvailable = true;
        home h = App.start();
        assertEquals("Consent", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // After the form is shown, the status read back is OBTAINED and the banner is still placed
        // in the content panel.
        assertEquals("OBTAINED", h._ads._getconsentstatus());
        assertSame(h._navi.getContentPanel().getObject(), h._nad.getObject().getParent());
    }
}
