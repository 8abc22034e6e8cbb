package javax.inject;

/** Stand-in for javax.inject's Provider as datatransport uses it. */
public interface Provider<T> {
    T get();
}
