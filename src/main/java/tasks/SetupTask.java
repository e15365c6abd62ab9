package tasks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

import app.quavetro.QuaveTroOverlay;
import billing.BillingListener;

/**
 * Runs once the billing client of a QuaveTroOverlay (billing role) is connected: tells its listener,
 * then checks the purchases the user already owns (kind 26).
 */
public final class SetupTask implements Runnable {
    private final QuaveTroOverlay overlay;
    public final int kind;

    public SetupTask(QuaveTroOverlay overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((BillingListener) overlay.manager).onBillingClientSetupFinished();
        BillingClient client = (BillingClient) overlay.overlayView;
        if (client == null) return;
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> QuaveTroOverlay.handlePurchases(overlay, result, purchases));
    }
}
