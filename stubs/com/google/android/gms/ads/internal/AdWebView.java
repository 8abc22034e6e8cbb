package com.google.android.gms.ads.internal;

/** Stand-in for an AdMob internal web view (destroy); only ads/DispatchRunnable names it. */
public interface AdWebView {
    void destroy();
}
