package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Stand-in for datatransport's WorkScheduler type. */
public interface WorkScheduler {
}
