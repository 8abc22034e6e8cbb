package q2;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Stand-in for Play Billing's product-details query. The stand-in store lists every product asked
 * for, titled with its id, at 4.99 in the local currency.
 */
public final class r_2 implements Callable<Object> {
    public final com.android.billingclient.api.b_2 client;
    public final String type;
    public final List<j_2> products;
    public final SkuDetailsResponseListener listener;

    public r_2(com.android.billingclient.api.b_2 client, String type, List products, SkuDetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public Object call() throws Exception {
        final ArrayList<SkuDetails> details = new ArrayList<>();
        // Play Billing returns details only for products the Play Store knows, at their set
        // prices, but here every id asked for gets an entry.
        for (j_2 product : products) {
            details.add(new SkuDetails(new JSONObject()
                    .put("productId", product.a)
                    .put("type", type)
                    .put("title", product.a)
                    .put("price", NumberFormat.getCurrencyInstance().format(4.99))));
        }
        client.c.post(() -> listener.a(h_2.i, details));
        return null;
    }
}
