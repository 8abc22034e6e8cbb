package com.google.android.datatransport.runtime.firebase.transport;

/** Stand-in for datatransport's LogEventDropped: Reason, the drop reasons. */
public final class LogEventDropped {
    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
