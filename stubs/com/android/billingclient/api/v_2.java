package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's internal connection-timeout task (R8 name v_2, not in the served jar):
 * the client it belongs to (d) and the listener that hears the setup result.
 */
public final class v_2 {
    public final b_2 d;
    public final BillingClientStateListener listener;

    public v_2(b_2 d, BillingClientStateListener listener) {
        this.d = d;
        this.listener = listener;
    }

    public void a(BillingResult result) {
        listener.onBillingSetupFinished(result);
    }
}
