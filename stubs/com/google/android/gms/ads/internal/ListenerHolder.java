package com.google.android.gms.ads.internal;

/** Stand-in for an AdMob internal holder of a listener; only ads/DispatchRunnable names it. */
public class ListenerHolder {
    public InternalAdListener listener;
}
