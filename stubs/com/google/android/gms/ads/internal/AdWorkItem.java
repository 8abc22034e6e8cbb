package com.google.android.gms.ads.internal;

/** Stand-in for an AdMob internal task (run runs it); only ads/DispatchRunnable names it. */
public interface AdWorkItem {
    void run();
}
