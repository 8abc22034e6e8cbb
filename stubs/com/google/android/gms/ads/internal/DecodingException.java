package com.google.android.gms.ads.internal;

/** Stand-in for an AdMob internal decoding error. */
public final class DecodingException extends Exception {
    public DecodingException(String message) {
        super(message);
    }
}
