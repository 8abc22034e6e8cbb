package w4;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for Play Billing's helper: logging, and the response code and message of an answer Bundle. */
public final class i_2 {
    public static int a(Bundle answer, String tag) {
        if (answer == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        return answer.getInt("RESPONSE_CODE");
    }

    public static String d(Bundle answer, String tag) {
        return answer == null ? "" : answer.getString("DEBUG_MESSAGE", "");
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
