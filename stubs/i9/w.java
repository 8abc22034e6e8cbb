package i9;

/** Stand-in for protobuf's GeneratedMessageLite, as copied Firestore code uses it: a_2 is its builder (s = the message, m = copyOnWrite, k = build). */
public abstract class w {
    public static class a_2 {
        public w s;

        protected a_2(w message) {
            s = message;
        }

        // The message is built in place, so there is nothing to copy.
        public void m() {
        }

        public w k() {
            return s;
        }
    }
}
