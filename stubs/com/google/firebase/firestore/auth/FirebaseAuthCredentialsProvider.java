package com.google.firebase.firestore.auth;

import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.firestore.util.Listener;

/** Stand-in for Firestore's auth credentials provider (copied library code only). */
public final class FirebaseAuthCredentialsProvider {
    public InternalAuthProvider internalAuthProvider;
    public Listener<User> changeListener;
    public int tokenCounter;
}
