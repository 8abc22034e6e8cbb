package com.google.firebase.firestore;

import com.google.firebase.firestore.model.Document;

import java.util.Map;

/** Stand-in for Firestore's DocumentSnapshot: one document as it was read (built from the store, the path and the stored document, null when missing); data and get give copies. */
public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;
    private final boolean fromCache;

    public DocumentSnapshot(FirebaseFirestore firestore, String path, Document document, boolean fromCache, boolean hasPendingWrites) {
        this.path = path;
        this.data = document == null ? null : document.fields;
        this.fromCache = fromCache;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return (Map<String, Object>) FirebaseFirestore.value(data);
    }

    public Object get(String field) {
        return data == null ? null : FirebaseFirestore.value(data.get(field));
    }
}
