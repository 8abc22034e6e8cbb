package g8;

/** Stand-in for Firestore's auth credentials provider (copied library code only): t = the auth provider, u = the user listener, v = the token counter. */
public final class c_2 {
    public j7.a_2 t;
    public Listener u;
    public int v;

    public interface Listener {
        void a(d_2 user);
    }
}
