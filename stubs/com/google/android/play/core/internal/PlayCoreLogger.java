package q4;

import android.util.Log;

import java.util.Locale;

/** Stand-in for Play Core's logger: f warns, h informs; messages are String.format patterns. */
public final class u51 {
    public final String tag;

    public u51(String tag) {
        this.tag = tag;
    }

    public void f(String format, Object... args) {
        Log.w(tag, String.format(Locale.US, format, args));
    }

    public void h(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }
}
