package app.numbers;

/** Stand-in for the tail of Firestore's mixed number comparison: compareExact orders a double against a long it truncates to. */
public final class Launcher {
    public static int compareExact(double value, long other) {
        return Double.compare(value, (double) other);
    }
}
