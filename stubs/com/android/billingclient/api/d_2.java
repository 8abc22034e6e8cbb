package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play Billing's BillingFlowParams, filled field by field by AppUtils.launchPurchaseFlow. */
public final class d_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public List f;
    public ArrayList<SkuDetails> g;
    public boolean h;
}
