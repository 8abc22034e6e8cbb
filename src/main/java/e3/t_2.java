package e3;

import com.android.billingclient.api.SkuDetailsResponseListener;
import com.norvovel.palavrasecreta.SecretWordApplication;

import java.util.List;

/**
 * The app's answer to the product-details query that BillingSetupListener sends at start (kind 4):
 * the details become SecretWordApplication.skuDetails, which the premium sheet and the purchase
 * flow read. An answer without details (an error) leaves the field as it is.
 */
public final class t_2 implements SkuDetailsResponseListener {
    public final int kind;
    public final Object target;

    public t_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(q2.b_2 billingResult, List skuDetails) {
        if (skuDetails != null) {
            ((SecretWordApplication) this.target).skuDetails = skuDetails;
        }
    }
}
