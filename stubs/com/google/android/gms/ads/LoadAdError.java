package com.google.android.gms.ads;

import app.ads.AdFailure;

/** Stand-in for AdMob's LoadAdError: why an ad did not load. */
public class LoadAdError extends AdFailure {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
