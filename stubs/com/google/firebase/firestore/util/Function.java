package com.google.firebase.firestore.util;

/** Stand-in for Firestore's Function type (apply maps a cursor row to a value), named by copied library code only. */
public interface Function {
    Object apply(Object input);
}
