/*
 * Broadcast receiver shared by three owners: the constructor stores an owner and a mode, and
 * onReceive casts the owner to the class that mode implies and runs that class's refresh. Purchase
 * refreshes run only when both the intent and the owner's billing manager are non-null.
 */
package com.welrovan.os14.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import state.ActivityStateChecker;

final class PrimeActivityShow$4 extends BroadcastReceiver {
    // selects which owner this receiver serves: 0 prime screen, 1 prime settings, else app library
    public final int mode;
    final KeyEvent.Callback  target;

    public PrimeActivityShow$4(KeyEvent.Callback callback, int mode) {
        super();
        this.mode = mode;
        this.target = callback;
    }
        @Override
        public final void onReceive(Context context, Intent intent) {
           // The mode must match the owner's real class, or the cast in the chosen branch throws
           // ClassCastException.
           switch (mode) {
               case 0:
                   if (intent != null && ((PrimeActivityShow) target).mBillingManager != null) {
                       ActivityStateChecker.refreshPurchases(((PrimeActivityShow) target), ((PrimeActivityShow) target).mBillingManager);
                   }

               break;
            case 1:
                if (intent != null && ((ABCPrimeFeaturesPrefActivity)target).mBillingManager != null) {
                    ActivityStateChecker.refreshPurchases(((ABCPrimeFeaturesPrefActivity) target), ((ABCPrimeFeaturesPrefActivity) target).mBillingManager);
                    // The loading dialog is dismissed only after the refresh call returns, and
                    // only when this branch's null checks pass.
                    ABCPrimeFeaturesPrefActivity.dismissLoadingDialog(((ABCPrimeFeaturesPrefActivity)target));
                }

                break;
               default:
                   // Only the "action_refresh_library" action refreshes the library; any other
                   // action is ignored.
                   if (TextUtils.equals(intent.getAction(), "action_refresh_library")) {
                    OSAppLibraryLayout.refreshLibrary((OSAppLibraryLayout) target);
                }
                   break;
           }
        }

}
