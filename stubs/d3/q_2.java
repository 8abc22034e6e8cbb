package d3;

/** Stand-in for datatransport's Uploader: i is its event store. */
public class q_2 {
    public e3.d_2 i;
}
