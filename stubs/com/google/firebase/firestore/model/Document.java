package com.google.firebase.firestore.model;

import java.util.HashMap;
import java.util.TreeMap;

/** Stand-in for Firestore's Document: the Firestore stand-in keeps each document in one (fields, null while missing; its sub-collections). */
public final class Document {
    public HashMap<String, Object> fields;
    public final TreeMap<String, TreeMap<String, Document>> collections = new TreeMap<>();

    // Writes apply at once, so none is ever pending.
    public boolean hasLocalMutations() {
        return false;
    }
}
