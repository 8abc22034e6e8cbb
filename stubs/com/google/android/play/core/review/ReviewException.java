package s6;

/** Stand-in for Play Core's ReviewException: the review service is not available. */
public final class a_2 extends Exception {
    public a_2() {
        super("Play Store app is either not installed or not the official version");
    }
}
