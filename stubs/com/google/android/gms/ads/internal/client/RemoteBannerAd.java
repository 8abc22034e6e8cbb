package com.google.android.gms.ads.internal.client;

/** Stand-in for AdMob's remote banner interface: destroy destroys it. */
public interface RemoteBannerAd {
    void destroy();
}
