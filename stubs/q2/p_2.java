package q2;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's buy-intent request. With no Play Store there is nothing to buy
 * from: the answer is "billing unavailable" and no buy intent.
 */
public class p_2 implements Callable<Bundle> {
    public final com.android.billingclient.api.b_2 client;
    public final String productId;
    public final String productType;

    public p_2(com.android.billingclient.api.b_2 client, String productId, String productType, int apiVersion) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", h_2.c.a);
        answer.putString("DEBUG_MESSAGE", h_2.c.b);
        return answer;
    }
}
