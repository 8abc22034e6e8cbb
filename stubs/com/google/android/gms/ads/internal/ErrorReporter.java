package com.google.android.gms.ads.internal;

import android.content.Context;
import android.util.Log;

/** Stand-in for AdMob's internal error reporter: forContext(context) gives it, report logs an error. */
public final class ErrorReporter {
    public static ErrorReporter forContext(Context context) {
        return new ErrorReporter();
    }

    public void report(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
