package q4;

/** Stand-in for an AdMob internal listener type; only ads/DispatchRunnable names it. */
public interface h80 {
}
