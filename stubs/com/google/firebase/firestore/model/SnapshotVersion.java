package com.google.firebase.firestore.model;

/** Stand-in for Firestore's SnapshotVersion, named by copied library code only. */
public final class SnapshotVersion {
    public static final SnapshotVersion NONE = new SnapshotVersion();
}
