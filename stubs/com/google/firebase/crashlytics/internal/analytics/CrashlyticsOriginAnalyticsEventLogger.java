package com.google.firebase.crashlytics.internal.analytics;

/** Stand-in for Crashlytics' event logger (copied library code only), a holder of a kind and a target (the analytics connector). */
public final class CrashlyticsOriginAnalyticsEventLogger {
    public final int kind;
    public final Object target;

    public CrashlyticsOriginAnalyticsEventLogger(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
