package com.android.billingclient.api;

/** Stand-in for Play Billing's internal log-event builder (R8 name w_2): reason, operation, result. */
public final class w_2 {
    public static String a(int reason, int operation, BillingResult result) {
        return reason + ":" + operation + ":" + result.getResponseCode();
    }
}
