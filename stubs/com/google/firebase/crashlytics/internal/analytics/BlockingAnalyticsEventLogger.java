package n7;

import java.util.concurrent.TimeUnit;

/** Stand-in for Crashlytics' blocking analytics-event logger (copied library code only): it wraps a logger with a time unit. */
public final class c_2 {
    public final p1.a_2 logger;
    public final TimeUnit unit;

    public c_2(p1.a_2 logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }
}
