package f7;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Stand-in for FirebaseAnalytics under its obfuscated name: a() = getInstance; the rest is inherited. */
public final class a_2 extends FirebaseAnalytics {
    private static a_2 instance;

    private a_2() {
    }

    public static synchronized a_2 a() {
        if (instance == null) instance = new a_2();
        return instance;
    }
}
