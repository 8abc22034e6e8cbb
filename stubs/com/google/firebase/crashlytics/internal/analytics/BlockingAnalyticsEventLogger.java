package com.google.firebase.crashlytics.internal.analytics;

import java.util.concurrent.TimeUnit;

/** Stand-in for Crashlytics' blocking analytics-event logger (copied library code only): it wraps a logger with a time unit. */
public final class BlockingAnalyticsEventLogger {
    public final CrashlyticsOriginAnalyticsEventLogger logger;
    public final TimeUnit unit;

    public BlockingAnalyticsEventLogger(CrashlyticsOriginAnalyticsEventLogger logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }
}
