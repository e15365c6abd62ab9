/*
 * Same button update as the SKU runnable, but built from a plain product id, for the
 * product-details callback.
 */
package com.welrovan.os14.launcher;

final class PrimeActivityShow$6 implements Runnable {
        final PrimeActivityShow activity;
        final String productId;
        final String price ;

        public PrimeActivityShow$6( PrimeActivityShow  activity,String productId, String price) {
            this.activity = activity;
            this.productId = productId;
            this.price = price;
        }

        @Override
        public final void run() {
            String productId = this.productId;
            if (productId.equals("os14_prime_all")) {
                PrimeActivityShow.getGotoPrime(activity).setText(price + "  VIP forever");
            }
        }
    }
