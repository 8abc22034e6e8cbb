/*
 * On bind and unbind, sets the client's state and notifies the listener.
 */
package q2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Stand-in for Play Billing's service connection: reports the bind result to the setup listener. */
public final class g_2 implements ServiceConnection {
    public final com.android.billingclient.api.b_2 client;
    public final a_2 listener;

    public g_2(com.android.billingclient.api.b_2 client, a_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 2;
        listener.a(h_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
        listener.b();
    }
}
