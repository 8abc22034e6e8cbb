package w6;

/** Stand-in for the checkState exception. */
public final class i_2 extends IllegalStateException {
    public i_2(String message) {
        super(message);
    }
}
