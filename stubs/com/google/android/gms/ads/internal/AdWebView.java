package q4;

/** Stand-in for an AdMob internal web view (destroy); only ads/DispatchRunnable names it. */
public interface mb0 {
    void destroy();
}
