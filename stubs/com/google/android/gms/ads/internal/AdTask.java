package q4;

/** Stand-in for an AdMob internal task (w runs it); only ads/DispatchRunnable names it. */
public interface i80 {
    void w();
}
