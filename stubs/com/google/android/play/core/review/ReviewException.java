package com.google.android.play.core.review;

/** Stand-in for Play Core's ReviewException: the review service is not available. */
public final class ReviewException extends Exception {
    public ReviewException() {
        super("Play Store app is either not installed or not the official version");
    }
}
