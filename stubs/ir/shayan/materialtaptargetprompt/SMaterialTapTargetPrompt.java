/*
 * Stand-in for the MaterialTapTargetPrompt B4A library, written for this project: an overlay on
 * the activity's content in the background colour, a focal block in the focal colour a little
 * larger than the target with the target view itself drawn on it, and the primary and secondary
 * texts in the given typeface beside it, on the side with more room. A tap removes it.
 */
package ir.shayan.materialtaptargetprompt;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class SMaterialTapTargetPrompt {
    private Activity activity;
    private View target;
    private String primaryText = "", secondaryText = "";
    private float separation;
    private int focalColor = Color.WHITE, backgroundColor = Color.DKGRAY;
    private Typeface typeface = Typeface.DEFAULT;

    public void Initialize(BA ba, View target, String id) {
        this.activity = ba.activity;
        this.target = target;
    }

    public void setPrimaryText(String text) {
        primaryText = text;
    }

    public void setSecondaryText(String text) {
        secondaryText = text;
    }

    public void SetTextSeperation(float separation) {
        this.separation = separation;
    }

    public void SetFocalColor(int color) {
        focalColor = color;
    }

    public void SetBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void SetTypeface(TypefaceWrapper typeface) {
        this.typeface = typeface.getObject();
    }

    /**
     * The prompt shows at once, without MaterialTapTargetPrompt's reveal animation. It covers the
     * whole content view with a tinted overlay and marks the target with a rectangle.
     */
    public void ShowHint() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        View focal = new View(activity) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.translate((getWidth() - target.getWidth()) / 2f, (getHeight() - target.getHeight()) / 2f);
                target.draw(canvas);
            }
        };
        focal.setBackgroundColor(focalColor);
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(text(primaryText, 20));
        TextView secondary = text(secondaryText, 16);
        secondary.setPadding(0, (int) separation, 0, 0);
        texts.addView(secondary);
        FrameLayout overlay = new FrameLayout(activity) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                Rect at = new Rect();
                target.getGlobalVisibleRect(at);
                int[] own = new int[2];
                getLocationInWindow(own);
                at.offset(-own[0], -own[1]);
                // The focal block is a rectangle 12 px larger than the target on every side.
                // MaterialTapTargetPrompt by default draws a circle around the target, inside a
                // circular background.
                focal.layout(at.left - 12, at.top - 12, at.right + 12, at.bottom + 12);
                int top = at.centerY() > (b - t) / 2 ? at.top - texts.getMeasuredHeight() : at.bottom;
                texts.layout(0, top, r - l, top + texts.getMeasuredHeight());
            }
        };
        overlay.setBackgroundColor((backgroundColor & 0xffffff) | 0xb0000000);
        overlay.addView(focal);
        overlay.addView(texts, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        overlay.setOnClickListener(v -> root.removeView(overlay));
        root.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private TextView text(String s, float size) {
        TextView t = new TextView(activity);
        t.setText(s);
        t.setTextSize(size);
        t.setTextColor(Color.WHITE);
        t.setTypeface(typeface);
        t.setPadding(40, 0, 40, 0);
        return t;
    }
}
