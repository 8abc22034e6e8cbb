package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for FirebaseCrashlytics: getInstance, recordException, and the core (setCustomKey).
 * Keys and recorded throwables stay in memory; nothing is sent and recording never ends the run.
 * Like Crashlytics, it records the crashes (uncaught exceptions) too, then hands them on to the
 * handler that was there before.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    public final CrashlyticsCore core = new CrashlyticsCore();
    public final List<Throwable> recorded = new ArrayList<>();

    private FirebaseCrashlytics() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            recordException(throwable);
            System.out.println("(crash recorded by Crashlytics: " + throwable + ")");
            if (previous != null) previous.uncaughtException(thread, throwable);
        });
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public synchronized void recordException(Throwable throwable) {
        recorded.add(throwable);
    }

    /** Stand-in for Crashlytics' core: it keeps the custom keys. */
    public static final class CrashlyticsCore {
        public final HashMap<String, String> keys = new HashMap<>();

        public synchronized void setCustomKey(String key, String value) {
            keys.put(key, value);
        }
    }
}
