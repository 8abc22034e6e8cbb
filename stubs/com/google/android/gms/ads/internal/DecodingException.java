package q4;

/** Stand-in for an AdMob internal decoding error. */
public final class ta_2 extends Exception {
    public ta_2(String message) {
        super(message);
    }
}
