package q2;

/** Stand-in for Play Billing's runnable that reports a failed purchase flow to the PurchasesUpdatedListener. */
public final class q_2 implements Runnable {
    public final com.android.billingclient.api.b_2 client;
    public final b_2 result;

    public q_2(int kind, com.android.billingclient.api.b_2 client, b_2 result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        client.f.l(result, null);
    }
}
