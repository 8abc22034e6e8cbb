package q4;

import android.os.Handler;

/** Stand-in for an AdMob internal task on the handler D (d runs it); only ads/DispatchRunnable names it. */
public abstract class kb {
    public static Handler D;

    public abstract void d();
}
