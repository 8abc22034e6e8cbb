package com.google.firebase.firestore.util;

/** Stand-in for a lambda that copied Firestore code shares among several uses: it only holds its kind. */
public final class IndexedLambda {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }
}
