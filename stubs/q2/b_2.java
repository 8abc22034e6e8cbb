package q2;

/** Stand-in for Play Billing's BillingResult: a response code (a) and a debug message (b). */
public final class b_2 {
    public int a;
    public String b;

    @Override
    public String toString() {
        return a + " " + b;
    }
}
