package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's SkuDetailsResponseListener (implemented by the app's e3.t_2). */
public interface SkuDetailsResponseListener {
    void a(q2.b_2 billingResult, List skuDetails);
}
