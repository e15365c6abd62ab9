package app.billing;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

/** Collects the product and (for subscriptions) the offer token of one entry of a billing flow. */
public final class FlowParamsBuilder {
    public String offerToken;
    private ProductDetails productDetails;

    public FlowParamsBuilder(int kind, boolean flag) {
    }

    public void setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public BillingFlowParams.ProductDetailsParams build() {
        BillingFlowParams.ProductDetailsParams.Builder builder =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);
        if (offerToken != null) builder.setOfferToken(offerToken);
        return builder.build();
    }
}
