package com.android.billingclient.api;

import android.app.Activity;

/**
 * Stand-in for Play Billing's ProxyBillingActivity. It is started only when the store hands out a
 * buy intent, which the stand-in store never does.
 */
public class ProxyBillingActivity extends Activity {
}
