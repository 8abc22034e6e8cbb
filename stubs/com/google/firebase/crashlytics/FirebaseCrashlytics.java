package l7;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for FirebaseCrashlytics: a() = getInstance, b = recordException, field a = the core
 * (c = setCustomKey). Keys and recorded throwables stay in memory; nothing is sent and recording
 * never ends the run. Like Crashlytics, it records the crashes (uncaught exceptions) too, then
 * hands them on to the handler that was there before.
 */
public final class e_2 {
    private static final e_2 instance = new e_2();
    public final Core a = new Core();
    public final List<Throwable> recorded = new ArrayList<>();

    private e_2() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            b(throwable);
            System.out.println("(crash recorded by Crashlytics: " + throwable + ")");
            if (previous != null) previous.uncaughtException(thread, throwable);
        });
    }

    public static e_2 a() {
        return instance;
    }

    public synchronized void b(Throwable throwable) {
        recorded.add(throwable);
    }

    public static final class Core {
        public final HashMap<String, String> keys = new HashMap<>();

        public synchronized void c(String key, String value) {
            keys.put(key, value);
        }
    }
}
