package z8;

import java.util.HashMap;

/** Stand-in for Firestore's MapValue message: O = newBuilder, the builder's p puts a field. */
public final class n extends i9.w {
    public final HashMap<String, s_2> fields = new HashMap<>();

    public static a_2 O() {
        return new a_2();
    }

    public static final class a_2 extends i9.w.a_2 {
        a_2() {
            super(new n());
        }

        public void p(s_2 value, String key) {
            ((n) s).fields.put(key, value);
        }
    }
}
