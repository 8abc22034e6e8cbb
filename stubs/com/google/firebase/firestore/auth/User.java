package com.google.firebase.firestore.auth;

/** Stand-in for Firestore's User: a uid; UNAUTHENTICATED is the user signed out. */
public final class User {
    public static final User UNAUTHENTICATED = new User(null);
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }
}
