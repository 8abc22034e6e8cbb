package q4;

/** Stand-in for an AdMob internal task (a runs it); only ads/DispatchRunnable names it. */
public interface az0 {
    void a();
}
