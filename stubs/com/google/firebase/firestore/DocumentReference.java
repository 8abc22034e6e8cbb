package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

/** Stand-in for Firestore's DocumentReference: the document's path in its store. */
public class DocumentReference {
    private final String path;
    private final FirebaseFirestore firestore;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.path = path;
        this.firestore = firestore;
    }

    public String getPath() {
        return path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    /**
     * Unlike Firestore, the id goes unchecked here.
     */
    public CollectionReference collection(String id) {
        return new CollectionReference(firestore, path + "/" + id);
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.task(firestore.read(path), null);
    }

    public Task<Void> set(Object data) {
        return firestore.batch().set(this, data).commit();
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) throw new IllegalArgumentException("Fields and values must come in pairs");
        HashMap<String, Object> data = new HashMap<>();
        data.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        return firestore.batch().update(this, data).commit();
    }
}
