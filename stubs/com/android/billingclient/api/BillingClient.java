package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingClient under its public name; the API is in a_2. */
public abstract class BillingClient extends a_2 {
}
