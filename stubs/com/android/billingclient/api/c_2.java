package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (never filled by the app). */
public final class c_2 {
}
