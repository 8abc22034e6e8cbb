package com.google.firebase.firestore.util;

/**
 * Stand-in for Firestore's internal assertion helper that the copied mutation code calls: fail
 * fails with the given message.
 */
public final class Assert {

    public static void fail(String message) {
        throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + message);
    }
}
