package q2;

/** Stand-in for Play Billing's BillingClientStateListener: a = setup finished, b = disconnected. */
public interface a_2 {
    void a(b_2 billingResult);

    void b();
}
