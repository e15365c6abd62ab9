package com.android.billingclient.api;

/** Stand-in for Play Billing's internal table of results (R8 name y_2): m is the service timeout. */
public final class y_2 {
    public static final BillingResult m = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT)
            .setDebugMessage("Timeout communicating with service.").build();
}
