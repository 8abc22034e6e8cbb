package com.google.protobuf;

/** Stand-in for protobuf's Timestamp message: setSeconds and setNanos set a field of the message a builder holds. */
public final class Timestamp extends GeneratedMessageLite {
    public long seconds;
    public int nanos;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setSeconds(GeneratedMessageLite message, long seconds) {
        ((Timestamp) message).seconds = seconds;
    }

    public static void setNanos(GeneratedMessageLite message, int nanos) {
        ((Timestamp) message).nanos = nanos;
    }

    public static final class Builder extends GeneratedMessageLite.Builder {
        Builder() {
            super(new Timestamp());
        }
    }
}
