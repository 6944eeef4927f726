/*
 * Exercises the static helpers of codebox and the instance helpers of codes on a bare Activity
 * hosting a BALayout, without starting home. @Before builds the activity, wraps it in a BA and
 * runs the process globals again so values such as main._font exist. Tests add labels through
 * label, which places each one at left 0 and top 40 with a height of 60. Native graphics mode
 * gives real text measuring and real bitmap pixels, which the autosize and neon-line checks depend
 * on.
 */
package melvoria.protect.tele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The helpers of codebox and codes, in an activity of their own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersTest {
    Activity activity;
    BALayout layout;
    BA ba;
    /**
     * Turns the sp and dip sizes the helpers take into the pixel values that views report.
     */
    float density;

    @Before
    public void activity() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new BALayout(activity);
        activity.setContentView(layout);
        ba = new BA(activity, layout, null, "melvoria.protect.tele", "melvoria.protect.tele.test");
        density = activity.getResources().getDisplayMetrics().density;
        // Static fields are cleared first, so initializeProcessGlobals runs again in this test's
        // process.
        App.newProcess();
        main.initializeProcessGlobals();
    }

    LabelWrapper label(String text, int width) {
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba, "");
        l.setText(text);
        // BALayout.LayoutParams takes left, top, width and height in that order.
        layout.addView(l.getObject(), new BALayout.LayoutParams(0, 40, width, 60));
        return l;
    }

    static ConcreteViewWrapper view(View v) {
        // Wraps a raw view so that helpers taking a ConcreteViewWrapper can be called on it.
        return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
    }

    @Test
    public void codeboxHelpers() throws Exception {
        assertTrue(codebox._check_connection(ba));
        // Robolectric reports an active network by default; removing it makes the check return
        // false.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(codebox._check_connection(ba));

        LabelWrapper l = label("text", 100);
        // The bottom is top plus height: 40 + 60 = 100.
        assertEquals(100, codebox._getbottom(ba, view(l.getObject())), 0);
        assertEquals(activity.getResources().getConfiguration().smallestScreenWidthDp, codebox._tabletsize(ba));
        codebox._settextsize(ba, view(l.getObject()), 14);
        // At the default screen the helper leaves 14 unscaled, so the pixel size is 14 × density.
        assertEquals(14 * density, l.getObject().getTextSize(), 0.01);

        // The text, colour and tag are set in one call. The size read back is 12, the first of the
        // two numbers.
        codebox._setlbl(ba, l, "", "new", main._font, 12, 17, Color.RED, "tag");
        assertEquals("new", l.getText());
        assertEquals("tag", l.getTag());
        assertEquals(Color.RED, l.getObject().getCurrentTextColor());
        assertEquals(12, l.getTextSize(), 0.01);
        ImageViewWrapper image = new ImageViewWrapper();
        codebox._setimg(ba, image, "", 119);
        assertEquals(ImageView.ScaleType.FIT_XY, image.getObject().getScaleType());

        // Menu ads are stored as ##-separated strings and read back unchanged; LinkTest relies on
        // this to fill the drawer.
        codebox._setmenuad(ba, "t1##t2", "l1##l2", "i1##i2");
        assertEquals("t1##t2", codebox._getmenuadtxt(ba));
        assertEquals("l1##l2", codebox._getmenuadlink(ba));
        assertEquals("i1##i2", codebox._getmenuadimgs(ba));
    }

    @Test
    public void tabletThresholds() throws Exception {
        // The two arrays are paired: a smallest width below 600 gives -1, 600 to 719 gives 7, and
        // 720 or more gives 10.
        String[] screens = {"sw599dp", "sw600dp", "sw719dp", "sw720dp"};
        int[] inches = {-1, 7, 7, 10};
        for (int i = 0; i < screens.length; i++) {
            RuntimeEnvironment.setQualifiers(screens[i]);
            // The activity and BA are rebuilt so that each new qualifier takes effect.
            activity();
            assertEquals(inches[i], codebox._gettabletinch(ba));
        }
        LabelWrapper l = label("text", 100);
        codebox._settextsize(ba, view(l.getObject()), 14);
        // The loop leaves the screen at sw720dp, so 14 is scaled by 1.5 to 21 before density is
        // applied.
        assertEquals(21 * density, l.getObject().getTextSize(), 0.01);
    }

    @Test
    public void autosizeStaysBetweenItsBounds() throws Exception {
        // Three cases with a top of 40 and a floor of 8. Two letters in 1000 px grow to the top, a
        // long text in 20 px stops at the floor, and a text in 150 px ends strictly between them.
        LabelWrapper wide = label("ab", 1000), narrow = label("a long text that can never fit", 20), fitting = label("some text", 150);
        for (LabelWrapper l : new LabelWrapper[]{wide, narrow, fitting}) {
            // Each label starts at 20, so the size it ends with comes from the helper.
            l.setTextSize(20);
            codebox._setlabelautosize(ba, l, 40, 8);
        }
        assertEquals(40, wide.getTextSize(), 0.01);
        assertEquals(8, narrow.getTextSize(), 0.01);
        assertTrue(fitting.getTextSize() > 8 && fitting.getTextSize() < 40);
    }

    @Test
    public void autosizeEndsAtTheLargestSizeThatFitsAndKeepsTheColour() throws Exception {
        LabelWrapper l = label("Telegram cleaner", 300);
        l.getObject().setBackgroundColor(Color.YELLOW);
        l.setTextSize(10);
        codebox._setlabelautosize(ba, l, 60, 6);
        // Measures with the label's own typeface. The final size fits in 300 px and one size
        // larger would not, so the helper ends at the largest whole size that fits.
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTypeface(l.getTypeface());
        paint.setTextSize(l.getTextSize() * density);
        assertTrue(paint.measureText("Telegram cleaner") <= 300);
        paint.setTextSize((l.getTextSize() + 1) * density);
        assertTrue(paint.measureText("Telegram cleaner") > 300);
        // The background comes back as a BitmapDrawable, and its pixels still hold the yellow set
        // before sizing.
        assertEquals(Color.YELLOW, ((BitmapDrawable) l.getObject().getBackground()).getBitmap().getPixel(5, 5));
    }

    @Test
    public void codesHelpers() throws Exception {
        codes c = new codes();
        c._initialize(ba, 100, 50);
        // Each Western digit becomes its Arabic-Indic counterpart, and the digits keep their
        // order.
        assertEquals("٢٠٢٦", c._en2fa("2026"));
        assertTrue(c._verify_email("a@b.co"));
        // An address with no dot after the @ is rejected.
        assertFalse(c._verify_email("a@b"));
        assertEquals(Locale.getDefault().getDisplayName(), c._getdefaultlanguage());

        LabelWrapper l = label("marquee", 100);
        c._marqueetextview(l);
        // The selection is posted, so the looper must run before it takes effect.
        App.idle(20);
        assertTrue(l.getObject().isSelected());
        assertEquals(TextUtils.TruncateAt.MARQUEE, l.getObject().getEllipsize());
        assertEquals(1, l.getObject().getMaxLines());

        ScrollViewWrapper scroll = new ScrollViewWrapper();
        scroll.Initialize(ba, 100);
        c._removescrollbar(scroll);
        assertFalse(scroll.getObject().isVerticalScrollBarEnabled());
        HorizontalScrollViewWrapper across = new HorizontalScrollViewWrapper();
        across.Initialize(ba, "");
        c._removehorizontalscrollbar(across);
        assertFalse(across.getObject().isHorizontalScrollBarEnabled());
        c._setcliptooutline(l);
        assertTrue(l.getObject().getClipToOutline());
        c._setverticalfadingedgeenabled(view(l.getObject()), true);
        assertTrue(l.getObject().isVerticalFadingEdgeEnabled());
        c._settranslucentstatustrue();
        // Both bits of the mask must be set on the window after the call.
        assertEquals(0x05000000, activity.getWindow().getAttributes().flags & 0x05000000);

        View board = new View(activity);
        layout.addView(board, new BALayout.LayoutParams(0, 0, 100, 100));
        CanvasWrapper canvas = new CanvasWrapper();
        canvas.Initialize(board);
        // The line runs from (10,50) to (90,50). The pixel at its centre is solid red, the pixel 7
        // below it is only partly opaque, and the pixel 30 above it is left transparent.
        c._drawlineasneon(canvas, 10, 50, 90, 50, 4, 12, Color.RED);
        Bitmap drawn = ((BitmapDrawable) board.getBackground()).getBitmap();
        assertEquals(Color.RED, drawn.getPixel(50, 50));
        int glow = Color.alpha(drawn.getPixel(50, 57));
        assertTrue(glow > 0 && glow < 255);
        assertEquals(0, Color.alpha(drawn.getPixel(50, 20)));
    }
}
