package q4;

import android.content.Context;
import android.util.Log;

/** Stand-in for AdMob's internal error reporter: a(context) gives it, b logs an error. */
public final class m20 {
    public static m20 a(Context context) {
        return new m20();
    }

    public void b(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
