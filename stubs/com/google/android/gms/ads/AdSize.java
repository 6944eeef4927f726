/* Plain stand-in for the AdMob SDK's AdSize, written for this project: a banner's width and height in dp. */
package com.google.android.gms.ads;

public class AdSize {
    public final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
