package q4;

import android.util.Log;

/** Stand-in for AdMob's internal logger. */
public final class h70 {
    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
