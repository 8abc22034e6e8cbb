package com.google.android.datatransport.runtime.scheduling.persistence;

/** Stand-in for datatransport's EventStore: cleanUp cleans it up. */
public interface EventStore {
    int cleanUp();
}
