package y2;

/** Stand-in for datatransport's BackendRegistry type. */
public interface e_2 {
}
