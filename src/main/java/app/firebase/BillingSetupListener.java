/*
 * Reacts to the outcome of billing setup for the application that was passed to the constructor.
 * When field a of the result given to a is 0, it copies the application's productIds and sends a
 * product query on the billing client, whose answer goes to an e3.t_2 listener. It then scans the
 * client's current "inapp" purchases and passes those still unacknowledged to
 * acknowledgePurchases. Any other value of a shows a long error toast and logs both result fields,
 * and b only logs.
 */
package app.firebase;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.SecretWordApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class BillingSetupListener implements q2.a_2 {
    public final SecretWordApplication this$0;

    @Override
    public final void a(q2.b_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            Timber.d("Billing client successfully set up");
            SecretWordApplication application = this.this$0;
            List queryProducts = application.productIds;
            // The ids are copied into a new list, so the loop below iterates over that copy and
            // not over the application's own productIds list.
            ArrayList skuList = new ArrayList<>(queryProducts);
            com.android.billingclient.api.a_2 billingClient = application.getBillingClient();
            e3.t_2 listener = new e3.t_2(4, application);
            com.android.billingclient.api.b_2 clientImpl = (com.android.billingclient.api.b_2) billingClient;
            ArrayList unacknowledged = null;
            q2.b_2 result;
            // When clientImpl.a() is false, no query is sent; the listener is called at once with
            // q2.h_2.j and a null list.
            if (!clientImpl.a()) {
                result = q2.h_2.j;
                listener.a(result, null);
            } else if (!TextUtils.isEmpty("inapp")) {
                ArrayList productList = new ArrayList<>();
                for (String sku : (ArrayList<String>) skuList) {
                    // One empty or null id throws out of the whole callback before any query is
                    // sent, so the purchase scan below is skipped as well.
                    if (TextUtils.isEmpty(sku)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    productList.add(new q2.j_2(sku));
                }
                // A null return from d means the query was not scheduled, so the listener is
                // called here: with h_2.h when clientImpl.a is neither 0 nor 3, otherwise with
                // h_2.j.
                if (clientImpl.d(new q2.r_2(clientImpl, "inapp", productList, listener), 30000L, new q2.s_2(0, listener), clientImpl.c()) == null) {
                    result = clientImpl.a != 0 && clientImpl.a != 3 ? q2.h_2.h : q2.h_2.j;
                    listener.a(result, null);
                }
            } else {
                w4.i_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                result = q2.h_2.e;
                listener.a(result, null);
            }
            // This scan runs in the same call, right after the query step, whichever branch above
            // was taken.
            Purchase.a_2 purchasesResult = application.getBillingClient().b("inapp");
            if (purchasesResult != null) {
                Iterable purchases = purchasesResult.a;
                if (purchases != null) {
                    unacknowledged = new ArrayList<>();
                    for (Object item : purchases) {
                        Purchase purchase = (Purchase) item;
                        // state 1 unless the stored purchase state is 4
                        int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                        // A purchase is kept only when its state maps to 1 and its JSON has
                        // acknowledged explicitly false, since a missing key counts as true; e.g.
                        // purchaseState 0 with acknowledged false is kept, while purchaseState 4
                        // maps to 2 and is skipped.
                        if (purchaseState == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                            unacknowledged.add(item);
                        }
                    }
                }
            }
            // acknowledgePurchases is called only with a non-empty list.
            if (unacknowledged != null && !unacknowledged.isEmpty()) {
                application.acknowledgePurchases(unacknowledged);
            }
        } else {
            // Duration 1 is a long toast, and nothing here retries the setup.
            Toast.makeText(this.this$0.getApplicationContext(), R.string.purchase_generic_error, 1).show();
            Timber.d(new StringBuilder().append("onBillingSetupFinished: ").append(billingResult.a).append(" - ").append(billingResult.b).toString());
        }
    }

    @Override
    public final void b() {
        Timber.d("Billing service disconnected");
    }

    public BillingSetupListener(SecretWordApplication secretWordApplication) {
        super();
        this.this$0 = secretWordApplication;
    }
}
