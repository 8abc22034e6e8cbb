package q4;

/** Stand-in for an AdMob internal error of a show call. */
public final class up0 extends Exception {
    public up0(String message) {
        super(message);
    }
}
