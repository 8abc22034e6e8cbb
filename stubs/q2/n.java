package q2;

import android.os.Bundle;

/** Stand-in for Play Billing's buy-intent request with extra params; answered as p_2. */
public final class n extends p_2 {
    public n(com.android.billingclient.api.b_2 client, int apiVersion, String productId, String productType,
             com.android.billingclient.api.d_2 params, Bundle extraParams) {
        super(client, productId, productType, apiVersion);
    }
}
