package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.MeasurementProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FirebaseAnalytics: events (logEvent) stay in a list in memory and user properties
 * in measurement, nothing leaves the device. getInstance takes no context here.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final MeasurementProxy measurement = new MeasurementProxy();
    public final List<String> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance() {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public synchronized void logEvent(String event) {
        events.add(event);
    }
}
