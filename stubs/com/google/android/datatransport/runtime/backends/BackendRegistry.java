package com.google.android.datatransport.runtime.backends;

/** Stand-in for datatransport's BackendRegistry type. */
public interface BackendRegistry {
}
