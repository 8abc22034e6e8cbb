package q2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

/** Stand-in for Play Billing's acknowledge timeout: tells the listener the service timed out. */
public final class m_2 implements Runnable {
    public final AcknowledgePurchaseResponseListener listener;

    public m_2(int kind, AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(h_2.k);
    }
}
