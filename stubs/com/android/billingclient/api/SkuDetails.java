package com.android.billingclient.api;

import org.json.JSONObject;

/** Stand-in for Play Billing's SkuDetails: the details JSON is in b, a() gives the type. */
public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(JSONObject b) {
        this.b = b;
    }

    public String a() {
        return b.optString("type");
    }
}
