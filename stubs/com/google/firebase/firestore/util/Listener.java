package com.google.firebase.firestore.util;

/** Stand-in for Firestore's Listener: onValue hands on a new value. */
public interface Listener<T> {
    void onValue(T value);
}
