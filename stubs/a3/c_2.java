package a3;

/** Stand-in for datatransport's LogEventDropped: a_2 the drop reasons. */
public final class c_2 {
    public enum a_2 {
        MESSAGE_TOO_OLD
    }
}
