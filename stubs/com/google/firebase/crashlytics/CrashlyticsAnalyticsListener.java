package com.google.firebase.crashlytics;

/** Stand-in for Crashlytics' analytics-connector listener (copied library code only): the event logger and the breadcrumb receiver (a listener box). */
public final class CrashlyticsAnalyticsListener {
    public Object crashlyticsOriginEventReceiver;
    public Object breadcrumbEventReceiver;
}
