package com.google.firebase.inject;

/** Stand-in for Firebase's Deferred: DeferredHandler is its handler, called with the provider once available. */
public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
