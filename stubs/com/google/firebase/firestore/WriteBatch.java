package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Map;

/** Stand-in for Firestore's WriteBatch: commit applies every set and update in order, all or none. */
public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final ArrayList<Object[]> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference document, Object data) {
        writes.add(new Object[]{document.getPath(), FirebaseFirestore.fields(data), false});
        return this;
    }

    public WriteBatch update(DocumentReference document, Map<String, Object> data) {
        writes.add(new Object[]{document.getPath(), FirebaseFirestore.fields(data), true});
        return this;
    }

    /**
     * Firestore refuses to use a batch after commit, but this stub allows more writes and repeat
     * commits of the same list.
     */
    public Task<Void> commit() {
        return firestore.commit(writes);
    }
}
