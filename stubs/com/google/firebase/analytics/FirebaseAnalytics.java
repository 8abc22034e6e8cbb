package com.google.firebase.analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FirebaseAnalytics: events (a or logEvent) stay in a list in memory and user
 * properties in a (the measurement), nothing leaves the device. The instance comes from f7.a_2.a().
 */
public class FirebaseAnalytics {
    public final v4.f2_2 a = new v4.f2_2();
    public final List<String> events = new ArrayList<>();

    protected FirebaseAnalytics() {
    }

    public void a(String event) {
        logEvent(event);
    }

    public synchronized void logEvent(String event) {
        events.add(event);
    }
}
