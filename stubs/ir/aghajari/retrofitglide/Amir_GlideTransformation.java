/* Stand-in for the Amir_Glide B4A library's transformation, written for this project: how the image fits its view. */
package ir.aghajari.retrofitglide;

import android.widget.ImageView;

public class Amir_GlideTransformation {
    ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;

    public void FitCenter() {
        scaleType = ImageView.ScaleType.FIT_CENTER;
    }
}
