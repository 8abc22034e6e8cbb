package com.google.firebase.firestore.model.mutation;

/** Stand-in for Firestore's MaybeDocument, named by copied library code only. */
public interface MaybeDocument {
}
