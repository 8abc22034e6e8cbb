package com.android.billingclient.api;

/** Stand-in for Play Billing's AcknowledgePurchaseResponseListener (implemented by the app's u0_2). */
public interface AcknowledgePurchaseResponseListener {
    void a(q2.b_2 billingResult);
}
