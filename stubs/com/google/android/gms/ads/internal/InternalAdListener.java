package com.google.android.gms.ads.internal;

/** Stand-in for an AdMob internal listener type; only ads/DispatchRunnable names it. */
public interface InternalAdListener {
}
