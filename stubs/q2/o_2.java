package q2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

/** Stand-in for Play Billing's acknowledge request: marks the owned purchase with the token acknowledged. */
public final class o_2 implements Callable<Object> {
    public final com.android.billingclient.api.b_2 client;
    public final c9.f_2 params;
    public final AcknowledgePurchaseResponseListener listener;

    public o_2(com.android.billingclient.api.b_2 client, c9.f_2 params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() throws Exception {
        b_2 result = h_2.r(8, "Item not owned.");
        // This only edits the purchase list held in memory, unlike Play Billing, which sends the
        // token to the Play Store.
        for (Purchase purchase : client.purchases) {
            if (params.r.equals(purchase.c.optString("purchaseToken"))) {
                purchase.c.put("acknowledged", true);
                result = h_2.i;
            }
        }
        final b_2 answer = result;
        client.c.post(() -> listener.a(answer));
        return null;
    }
}
