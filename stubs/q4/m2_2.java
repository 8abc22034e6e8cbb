package q4;

/**
 * Stand-in for Firestore's internal assertion helper that the copied mutation code calls: t fails
 * with the given message.
 */
public final class m2_2 {

    public static void t(String message) {
        throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + message);
    }
}
