package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

/** Stand-in for Firestore's DocumentReference under its obfuscated name, the base of DocumentReference: a = the path, b = the store, d(value, field) = update(field, value). */
public abstract class a_2 {
    public final String a;
    public final FirebaseFirestore b;

    a_2(FirebaseFirestore firestore, String path) {
        a = path;
        b = firestore;
    }

    public abstract Task<Void> d(Object value, String field);
}
