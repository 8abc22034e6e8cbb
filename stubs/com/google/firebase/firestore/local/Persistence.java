package com.google.firebase.firestore.local;

/** Stand-in for Firestore's Persistence, declared only: runTransaction runs work in a transaction. */
public interface Persistence {
    Object runTransaction(String action, BackfillOperation operation);
}
