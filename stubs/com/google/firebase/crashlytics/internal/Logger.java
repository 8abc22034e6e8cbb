package com.google.firebase.crashlytics.internal;

import android.util.Log;

/** Stand-in for the Crashlytics logger (getLogger): d logs at debug level, e logs an error. */
public final class Logger {
    private static final Logger DEFAULT_LOGGER = new Logger();

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void d(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void e(String message, Throwable throwable) {
        Log.e("FirebaseCrashlytics", message, throwable);
    }
}
