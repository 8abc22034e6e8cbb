package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

/** Stand-in for Firestore's CollectionReference (e = document, a = get). */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new ArrayList<>());
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path + "/" + id);
    }

    public DocumentReference e(String id) {
        return document(id);
    }

    public Task<QuerySnapshot> a() {
        return get();
    }
}
