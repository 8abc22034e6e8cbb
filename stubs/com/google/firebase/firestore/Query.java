package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firestore's Query: the documents of a collection that pass every where filter. */
public class Query {
    final FirebaseFirestore firestore;
    final String path;
    private final List<Filter> filters;

    Query(FirebaseFirestore firestore, String path, List<Filter> filters) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
    }

    /**
     * Firestore also caps how many values an 'in' filter may hold, but this stub checks no cap.
     */
    public Query where(Filter filter) {
        if (filter.values.isEmpty()) throw new IllegalArgumentException("A non-empty array is required for 'in' filters.");
        List<Filter> all = new ArrayList<>(filters);
        all.add(filter);
        return new Query(firestore, path, all);
    }

    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.task(firestore.query(path, filters), null);
    }
}
