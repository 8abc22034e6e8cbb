package com.google.firebase.firestore;

import java.util.ArrayList;

/** Stand-in for Firestore's CollectionReference. */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new ArrayList<>());
    }

    /**
     * Unlike Firestore, the id goes unchecked here.
     */
    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path + "/" + id);
    }

}
