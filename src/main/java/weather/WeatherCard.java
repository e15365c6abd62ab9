package weather;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/** Callbacks chosen by kind. Kind 11: the result of acknowledging a purchase, which is only logged. */
public final class WeatherCard implements AcknowledgePurchaseResponseListener {
    public final int kind;

    public WeatherCard(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        Log.d("BillingManager", "Acknowledge purchase response: " + result.getResponseCode());
    }
}
