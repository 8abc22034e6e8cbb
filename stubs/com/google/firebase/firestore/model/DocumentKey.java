package com.google.firebase.firestore.model;

/** Stand-in for Firestore's DocumentKey, named by copied library code only. */
public final class DocumentKey {
}
