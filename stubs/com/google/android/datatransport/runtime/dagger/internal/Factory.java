package com.google.android.datatransport.runtime.dagger.internal;

import javax.inject.Provider;

/** Stand-in for datatransport's dagger Factory. */
public interface Factory<T> extends Provider<T> {
}
