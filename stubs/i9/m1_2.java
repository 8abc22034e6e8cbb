package i9;

/** Stand-in for protobuf's Timestamp message: N = newBuilder, I = set seconds, J = set nanos. */
public final class m1_2 extends w {
    public long seconds;
    public int nanos;

    public static a_2 N() {
        return new a_2();
    }

    public static void I(w message, long seconds) {
        ((m1_2) message).seconds = seconds;
    }

    public static void J(w message, int nanos) {
        ((m1_2) message).nanos = nanos;
    }

    public static final class a_2 extends w.a_2 {
        a_2() {
            super(new m1_2());
        }
    }
}
