package l7;

/** Stand-in for Crashlytics' analytics-connector listener (copied library code only): a = the event logger, b = the listener box. */
public final class b_2 {
    public Object a;
    public Object b;
}
