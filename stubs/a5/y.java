package a5;

import android.util.Log;

/** Stand-in for Firestore's Logger: i logs a formatted message; level 1 (debug) stays silent, as by default. */
public final class y {
    public static void i(int level, String tag, String format, Object... args) {
        if (level >= 2) Log.w("Firestore", "[" + tag + "]: " + String.format(format, args));
    }
}
