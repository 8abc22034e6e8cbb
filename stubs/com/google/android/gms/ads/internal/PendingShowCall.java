package com.google.android.gms.ads.internal;

/** Stand-in for an AdMob internal pending show: fail fails it, failed marks it failed; only ads/DispatchRunnable names it. */
public abstract class PendingShowCall {
    public boolean failed;

    public abstract void fail(Throwable error);
}
