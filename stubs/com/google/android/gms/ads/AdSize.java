package com.google.android.gms.ads;

/** Stand-in for AdMob's AdSize in dp: width, height; adaptive marks a size computed for the screen. */
public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    // used when the screen size can't be read: the standard banner
    public static final AdSize BANNER = new AdSize(320, 50);
    public final int width;
    public final int height;
    public boolean adaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
