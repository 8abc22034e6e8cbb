package com.google.firebase.firestore.model;

/** Stand-in for Firestore's MutableDocument (copied library code only): documentState 1 has local mutations, 2 committed ones. */
public final class MutableDocument {
    public SnapshotVersion version;
    public int documentState;
    public ObjectValue value;

    public MutableDocument convertToFoundDocument(SnapshotVersion version, ObjectValue value) {
        this.version = version;
        this.value = value;
        return this;
    }
}
