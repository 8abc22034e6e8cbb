package g8;

/** Stand-in for Firestore's User: a uid; b is the unauthenticated user. */
public final class d_2 {
    public static final d_2 b = new d_2(null);
    public final String uid;

    public d_2(String uid) {
        this.uid = uid;
    }
}
