package q2;

import java.util.ArrayList;

/** Stand-in for Play Billing's PurchasesUpdatedListener. */
public interface c_2 {
    void l(b_2 billingResult, ArrayList purchases);
}
