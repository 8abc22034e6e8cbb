package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.SnapshotVersion;

import java.util.List;

/** Stand-in for Firestore's MutationResult: the version the server wrote and its transform results. */
public final class MutationResult {
    public final SnapshotVersion version;
    public final List<Object> transformResults;

    public MutationResult(SnapshotVersion version, List<Object> transformResults) {
        this.version = version;
        this.transformResults = transformResults;
    }
}
