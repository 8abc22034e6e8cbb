package q2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Play Billing's purchases-updated broadcast manager and receiver: b = registered,
 * c holds the listener (s) and the receiver (t). A broadcast's result goes to the listener.
 */
public final class k_2 extends BroadcastReceiver {
    public boolean b;
    public final l_2 c;

    public k_2(c_2 listener) {
        this.c = new l_2(listener, this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        b_2 result = h_2.r(w4.i_2.a(intent.getExtras(), "BillingBroadcastManager"),
                w4.i_2.d(intent.getExtras(), "BillingBroadcastManager"));
        ((c_2) c.s).l(result, null);
    }
}
