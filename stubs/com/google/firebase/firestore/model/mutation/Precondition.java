package com.google.firebase.firestore.model.mutation;

/** Stand-in for Firestore's Precondition, named by copied library code only. */
public interface Precondition {
}
