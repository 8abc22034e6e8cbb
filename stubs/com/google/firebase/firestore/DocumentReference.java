package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Collections;

/** Stand-in for Firestore's DocumentReference (a = collection, b = get; see a_2 for its path and update). */
public class DocumentReference extends a_2 {
    DocumentReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public CollectionReference collection(String id) {
        return new CollectionReference(b, a + "/" + id);
    }

    public CollectionReference a(String id) {
        return collection(id);
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.task(b.read(a), null);
    }

    public Task<DocumentSnapshot> b() {
        return get();
    }

    public Task<Void> set(Object data) {
        return b.batch().set(this, data).commit();
    }

    @Override
    public Task<Void> d(Object value, String field) {
        return b.batch().update(this, Collections.singletonMap(field, value)).commit();
    }
}
