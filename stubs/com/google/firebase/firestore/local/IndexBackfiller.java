package com.google.firebase.firestore.local;

import com.google.firebase.firestore.util.AsyncQueue;

/** Stand-in for Firestore's IndexBackfiller, named by copied library code only: persistence runs work in a transaction; Scheduler is its scheduled task. */
public abstract class IndexBackfiller {
    public static final long REGULAR_BACKFILL_DELAY_MS = 60_000L;
    public Persistence persistence;

    public static final class Scheduler {
        public IndexBackfiller backfiller;
        public AsyncQueue asyncQueue;
    }
}
