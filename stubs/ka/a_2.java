package ka;

/** Stand-in for javax.inject's Provider as datatransport uses it. */
public interface a_2 {
    Object get();
}
