package com.google.android.play.core.internal;

import android.util.Log;

import java.util.Locale;

/** Stand-in for Play Core's logger: warn, info; messages are String.format patterns. */
public final class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public void warn(String format, Object... args) {
        Log.w(tag, String.format(Locale.US, format, args));
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }
}
