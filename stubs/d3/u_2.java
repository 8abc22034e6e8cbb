package d3;

/** Stand-in for datatransport's WorkScheduler type. */
public interface u_2 {
}
