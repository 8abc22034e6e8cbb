package com.google.firebase.firestore;

/** Stand-in for Firestore's FieldPath: documentId names the document id in a filter. */
public final class FieldPath {
    final String name;

    private FieldPath(String name) {
        this.name = name;
    }

    public static FieldPath documentId() {
        return new FieldPath("__name__");
    }
}
