/*
 * Starts an in-app purchase for one product id when run. It takes the billing client from the
 * overlay's overlayView field and asks it asynchronously for that product's details. From the
 * reply callback it opens the purchase flow on the overlay's params, which must be an Activity.
 */
package billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import app.quavetro.QuaveTroOverlay;

import java.util.Collections;

/** A purchase waiting for the billing connection: looks up the product, then opens Play's purchase flow. */
public final class PendingOperation implements Runnable {
    private final QuaveTroOverlay overlay;
    private final String productId;

    public PendingOperation(QuaveTroOverlay overlay, String productId) {
        this.overlay = overlay;
        this.productId = productId;
    }

    @Override
    public void run() {
        BillingClient client = (BillingClient) overlay.overlayView;
        // With no client yet, the run does nothing, and nothing here retries it.
        if (client == null) return;
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build();
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product)).build(), (result, list) -> {
            // Response code 0 is the billing library's OK. Any other code, or an empty product
            // list, ends the run silently, and only the first details entry is used.
            if (result.getResponseCode() != 0 || list.isEmpty()) return;
            ProductDetails details = list.get(0);
            BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                    Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details).build())).build();
            // The cast fails at run time if overlay.params holds anything other than an Activity.
            client.launchBillingFlow((Activity) overlay.params, params);
        });
    }
}
