package e3;

/** Stand-in for datatransport's SQLiteEventStore: c records a dropped event; a_2 maps a cursor. */
public interface v_2 {
    void c(long count, a3.c_2.a_2 reason, String logSource);

    interface a_2<T, U> {
        U apply(T input);
    }
}
