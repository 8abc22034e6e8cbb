package s6;

import android.content.Context;

/**
 * Stand-in for Play Core's in-app review service: b = package name, c = logger. There is no Play
 * Store here, so the service connection a is always null and a review request fails at once.
 */
public final class g_2 {
    public static final q4.u51 c = new q4.u51("ReviewService");
    public final Connection a = null;
    public final String b;

    public g_2(Context context) {
        this.b = context.getPackageName();
    }

    /** The review service connection: b queues a request. */
    public interface Connection {
        void b(Runnable request, v6.j_2 source);
    }
}
