package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

/** Stand-in for Firestore's DocumentReference (a = collection, b = get; a_2 holds its path and d = update). */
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

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) throw new IllegalArgumentException("Fields and values must come in pairs");
        HashMap<String, Object> data = new HashMap<>();
        data.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        return b.batch().update(this, data).commit();
    }

    @Override
    public Task<Void> d(Object value, String field) {
        return update(field, value);
    }
}
