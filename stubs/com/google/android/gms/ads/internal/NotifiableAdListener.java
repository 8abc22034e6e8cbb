package com.google.android.gms.ads.internal;

/** Stand-in for an AdMob internal listener (onEvent notifies it); only ads/DispatchRunnable names it. */
public interface NotifiableAdListener extends InternalAdListener {
    void onEvent();
}
