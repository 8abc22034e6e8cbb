package z2;

/** Stand-in for datatransport's dagger Factory. */
public interface b_2 extends ka.a_2 {
}
