package l7;

import java.util.ArrayList;

/** Stand-in for a Crashlytics analytics-event holder (copied library code only): a = the event logger, b = the listener box, c = the waiting listeners. */
public final class a_2 {
    public Object a;
    public Object b;
    public final ArrayList<o7.a_2> c = new ArrayList<>();
}
