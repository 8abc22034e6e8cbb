package com.google.android.gms.ads.internal;

/** Stand-in for an AdMob internal error of a show call. */
public final class ShowCallException extends Exception {
    public ShowCallException(String message) {
        super(message);
    }
}
