package com.google.android.gms.ads.internal;

import android.os.Handler;

/** Stand-in for an AdMob internal task on the handler (run runs it); only ads/DispatchRunnable names it. */
public abstract class HandlerTask {
    public static Handler handler;

    public abstract void run();
}
