package com.google.firebase;

/** Stand-in for Firebase's Timestamp. */
public final class Timestamp {
    private final long seconds;
    private final int nanoseconds;

    /**
     * Unlike Firebase, there is no range check here.
     */
    public Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public long getSeconds() {
        return seconds;
    }

    public int getNanoseconds() {
        return nanoseconds;
    }
}
