package f3;

/** Stand-in for datatransport's SynchronizationGuard: a_2 is a critical section. */
public interface b_2 {
    interface a_2<T> {
        T b();
    }
}
