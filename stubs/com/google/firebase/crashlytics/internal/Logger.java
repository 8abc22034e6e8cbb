package z9;

import android.util.Log;

/** Stand-in for the Crashlytics logger (the static w): c logs at debug level, e logs an error. */
public final class w {
    public static final w w = new w();

    public void c(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void e(String message, Throwable throwable) {
        Log.e("FirebaseCrashlytics", message, throwable);
    }
}
