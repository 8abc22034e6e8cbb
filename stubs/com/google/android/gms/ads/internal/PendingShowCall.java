package q4;

/** Stand-in for an AdMob internal pending show: E fails it, u marks it failed; only ads/DispatchRunnable names it. */
public abstract class rl0 {
    public boolean u;

    public abstract void E(Throwable error);
}
