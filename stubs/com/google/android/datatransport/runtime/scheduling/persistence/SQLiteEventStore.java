package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/** Stand-in for datatransport's SQLiteEventStore: recordLogEventDropped records dropped events; Function maps a cursor. */
public interface SQLiteEventStore {
    void recordLogEventDropped(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource);

    interface Function<T, U> {
        U apply(T input);
    }
}
