package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingClient API: a() = isReady, b(type) = queryPurchases. */
public abstract class a_2 {
    public abstract boolean a();

    public abstract Purchase.a_2 b(String type);
}
