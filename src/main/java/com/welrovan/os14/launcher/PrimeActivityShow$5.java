/*
 * Runnable that the SKU-details callback posts to the UI thread, carrying one SKU and its
 * formatted price.
 */
package com.welrovan.os14.launcher;

import com.android.billingclient.api.SkuDetails;

final class PrimeActivityShow$5 implements Runnable {
        final PrimeActivityShow activity;
        final SkuDetails sku;
        final String price ;

    public PrimeActivityShow$5( PrimeActivityShow  activity,SkuDetails productId, String price) {
            this.activity = activity;
            sku = productId;
            this.price = price;
        }

        @Override
        public final void run() {
            String productId = sku.getSku();
            if (productId.equals("os14_prime_all")) {
                PrimeActivityShow.getGotoPrime(activity).setText(price + "  VIP forever");
            }
        }
    }
