package j8;

/** Stand-in for Firestore's IndexBackfiller, named by copied library code only: b = its persistence (W runs work in a transaction), g = the delay between runs; a_2 is its scheduled task. */
public abstract class g_2 {
    public static final long g = 60_000L;
    public Persistence b;

    public interface Persistence {
        Object W(String action, d3.p_2 work);
    }

    public static final class a_2 {
        public g_2 this$0;
        public o8.b_2 a;
    }
}
