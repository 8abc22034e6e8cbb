package q4;

/** Stand-in for an AdMob internal listener (e notifies it); only ads/DispatchRunnable names it. */
public interface m80 extends h80 {
    void e();
}
