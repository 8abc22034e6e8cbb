package d3;

/** Stand-in for the R8 lambda that copied Firestore code hands to a transaction: it holds the index backfiller. */
public final class p_2 {
    public final j8.g_2 backfiller;

    public p_2(j8.g_2 backfiller) {
        this.backfiller = backfiller;
    }
}
