package q8;

/** Stand-in for Firebase's Deferred: a_3 is its handler, called with the provider once available. */
public interface a_2<T> {
    interface a_3<T> {
        void d(b_2<T> provider);
    }
}
