package b7;

/** Stand-in for Firebase's Timestamp: r = seconds, s = nanoseconds. */
public final class i_2 {
    public final long r;
    public final int s;

    public i_2(long seconds, int nanos) {
        r = seconds;
        s = nanos;
    }
}
