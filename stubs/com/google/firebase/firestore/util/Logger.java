package com.google.firebase.firestore.util;

import android.util.Log;

/** Stand-in for Firestore's Logger: debug logs a formatted message at debug level, which stays silent, as by default. */
public final class Logger {
    private static final int DEBUG = 1;
    private static final int WARN = 2;

    public static void debug(String tag, String format, Object... args) {
        doLog(DEBUG, tag, format, args);
    }

    private static void doLog(int level, String tag, String format, Object... args) {
        if (level >= WARN) Log.w("Firestore", "[" + tag + "]: " + String.format(format, args));
    }
}
