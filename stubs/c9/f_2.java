package c9;

/** Stand-in for Play Billing's AcknowledgePurchaseParams: the purchase token is in r. */
public final class f_2 {
    public String r;
}
