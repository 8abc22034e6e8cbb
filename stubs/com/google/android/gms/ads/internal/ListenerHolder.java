package q4;

/** Stand-in for an AdMob internal holder of the listener x; only ads/DispatchRunnable names it. */
public class e90 {
    public h80 x;
}
