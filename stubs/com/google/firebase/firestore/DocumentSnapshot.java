package com.google.firebase.firestore;

import java.util.Map;

/** Stand-in for Firestore's DocumentSnapshot: one document as it was read; data and get give copies. */
public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;
    private final boolean fromCache;

    protected DocumentSnapshot(String path, Map<String, Object> data, boolean fromCache) {
        this.path = path;
        this.data = data;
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
