package com.android.billingclient.api;

/**
 * The app's crop-finished callback (wallpaper picker), which the shrinker filed under the billing
 * package; it is no part of Play Billing.
 */
public interface z_2 {
    void onEndCrop(boolean succeeded);
}
