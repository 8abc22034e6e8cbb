package e3;

/** Stand-in for datatransport's EventStore: a cleans it up. */
public interface d_2 {
    int a();
}
