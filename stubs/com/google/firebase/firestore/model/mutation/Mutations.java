package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.MutableDocument;

/** Stand-in for Firestore's mutation helpers: canApply tells whether a document can take a mutation; the stand-in's documents carry no precondition state, so any document can. */
public final class Mutations {
    public static boolean canApply(MutableDocument document) {
        return document != null;
    }
}
