package com.google.firebase.firestore.util;

/** Stand-in for the tail of Firestore's mixed number comparison: compareExact orders a double against a long it truncates to. */
public final class NumberComparisonHelper {
    public static int compareExact(double value, long other) {
        return Double.compare(value, (double) other);
    }
}
