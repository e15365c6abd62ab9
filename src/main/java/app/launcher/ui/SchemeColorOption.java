package app.launcher.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import app.quavetro.QuaveTroOverlay;
import app.worker.ProgressCallback;
import media.FrameExtractor;

/**
 * Answers for a DispatchRunnable: kind 19 passes a video export's progress on to its request's callback;
 * kind 20 hands the queried subscriptions to its QuaveTroOverlay.
 */
public final class SchemeColorOption extends ProgressCallback implements PurchasesResponseListener {
    public final DispatchRunnable runnable;
    public final int kind;

    public SchemeColorOption(DispatchRunnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void onProgress(double progress) {
        super.onProgress(progress);
        ProgressCallback callback = ((FrameExtractor) runnable.target).progressCallback;
        if (callback != null) callback.onProgress(progress);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        QuaveTroOverlay.handlePurchases((QuaveTroOverlay) runnable.target, result, purchases);
    }
}
