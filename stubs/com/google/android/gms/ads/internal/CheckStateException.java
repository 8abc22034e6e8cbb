package com.google.android.gms.ads.internal;

/** Stand-in for the checkState exception. */
public final class CheckStateException extends IllegalStateException {
    public CheckStateException(String message) {
        super(message);
    }
}
