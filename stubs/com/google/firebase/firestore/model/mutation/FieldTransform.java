package com.google.firebase.firestore.model.mutation;

/** Stand-in for Firestore's FieldTransform, named by copied library code only. */
public interface FieldTransform {
}
