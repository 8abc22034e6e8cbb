package com.android.billingclient.api;

import java.util.List;

import org.json.JSONObject;

/** Stand-in for Play Billing's Purchase: the purchase JSON is in c. */
public final class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject c) {
        this.c = c;
    }

    /** Stand-in for Purchase.PurchasesResult: the purchase list is in a. */
    public static final class a_2 {
        public final List<Purchase> a;

        public a_2(List<Purchase> a) {
            this.a = a;
        }
    }
}
