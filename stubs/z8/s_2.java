package z8;

/** Stand-in for Firestore's Value message: f0 = newBuilder, J = set a string; the builder's s and u set a map or a timestamp. */
public final class s_2 extends i9.w {
    public Object value;

    public static a_2 f0() {
        return new a_2();
    }

    public static void J(s_2 message, String text) {
        message.value = text;
    }

    public static final class a_2 extends i9.w.a_2 {
        a_2() {
            super(new s_2());
        }

        @Override
        public s_2 k() {
            return (s_2) s;
        }

        public void s(n.a_2 map) {
            k().value = map.k();
        }

        public void u(i9.m1_2.a_2 timestamp) {
            k().value = timestamp.k();
        }
    }
}
