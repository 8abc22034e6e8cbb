package com.google.android.datatransport.runtime.synchronization;

/** Stand-in for datatransport's SynchronizationGuard: CriticalSection is a critical section. */
public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
