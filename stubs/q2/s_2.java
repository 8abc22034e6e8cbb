package q2;

import com.android.billingclient.api.SkuDetailsResponseListener;

/** Stand-in for Play Billing's details-query timeout: tells the listener the service timed out. */
public final class s_2 implements Runnable {
    public final SkuDetailsResponseListener listener;

    public s_2(int kind, SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(h_2.k, null);
    }
}
