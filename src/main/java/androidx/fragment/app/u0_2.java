package androidx.fragment.app;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import timber.log.Timber;

/**
 * The application's answer to an acknowledged purchase: the result is logged.
 */
public final class u0_2 implements AcknowledgePurchaseResponseListener {

    public static void h(q2.b_2 billingResult) {
        Timber.d("acknowledgePurchase: %d %s", billingResult.a, billingResult.b);
    }

    @Override
    public void a(q2.b_2 billingResult) {
        h(billingResult);
    }
}
