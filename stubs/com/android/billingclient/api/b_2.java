package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

import q2.c_2;
import q2.g_2;
import q2.h_2;
import q2.k_2;
import q2.l_2;

/**
 * Stand-in for Play Billing's client implementation, with the fields the app's inlined billing
 * code reads. There is no Play Store service: the client is connected at once and its requests are
 * answered by the q2 callables, as a device whose store sells nothing would. No product is owned
 * unless a test calls testPurchase.
 */
public final class b_2 extends BillingClient {
    // 0 disconnected, 1 connecting, 2 connected, 3 closed
    public int a = 2;
    public final String b = "stand-in";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final l_2 d;
    public final Context e;
    public final c_2 f;
    public g_2 g;
    // supported features: subscriptions, extra buy params, acknowledge, offer tokens,
    // package names, multi-item, ProductDetails; q = pending purchases enabled,
    // r = alternative billing asked for
    public boolean h = true, j = true, k = true, m = true, n = true, o = true, p = false, q, r;
    public final ArrayList<Purchase> purchases = new ArrayList<>();

    public b_2(boolean enablePendingPurchases, Context context, c_2 listener) {
        this.q = enablePendingPurchases;
        this.e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.f = listener;
        this.d = new l_2(this.e, new k_2(listener));
    }

    @Override
    public boolean a() {
        return a == 2;
    }

    @Override
    public Purchase.a_2 b(String type) {
        return a() ? new Purchase.a_2(new ArrayList<>(purchases)) : null;
    }

    public Handler c() {
        return c;
    }

    /** Runs the request at once; its answer reaches the caller through the handler. */
    public Future d(Callable request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask future = new FutureTask(request);
        future.run();
        return future;
    }

    /**
     * TEST ONLY, never called by the app: the one way to own a product. Records an unacknowledged
     * purchase of productId (pending when asked) and delivers it to the PurchasesUpdatedListener,
     * as the store would after a buy; later queryPurchases calls report it.
     */
    public static Purchase testPurchase(a_2 client, String productId, boolean pending) throws JSONException {
        final b_2 impl = (b_2) client;
        Purchase purchase = new Purchase(new JSONObject()
                .put("productId", productId)
                .put("purchaseState", pending ? 4 : 0)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseToken", UUID.randomUUID().toString())
                .put("acknowledged", false));
        impl.purchases.add(purchase);
        final ArrayList<Purchase> list = new ArrayList<>();
        list.add(purchase);
        impl.c.post(() -> impl.f.l(h_2.i, list));
        return purchase;
    }
}
