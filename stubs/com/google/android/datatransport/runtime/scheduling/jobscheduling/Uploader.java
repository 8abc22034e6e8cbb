package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** Stand-in for datatransport's Uploader: eventStore is its event store. */
public class Uploader {
    public EventStore eventStore;
}
