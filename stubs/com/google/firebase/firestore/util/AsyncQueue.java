package com.google.firebase.firestore.util;

/** Stand-in for Firestore's AsyncQueue, declared only: enqueueAfterDelay schedules a task after a delay; TimerId names the timers. */
public abstract class AsyncQueue {
    public abstract void enqueueAfterDelay(TimerId timerId, long delayMillis, Runnable task);

    public enum TimerId {
        INDEX_BACKFILL
    }
}
