package com.welrovan.os14.launcher;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.launcher.ui.RippleCompleteListener;
import com.welrovan.theme.store.RippleView;

/**
 * Listener shared by the prime screens; mode says which: 1 the buy ripple of
 * ABCPrimeFeaturesPrefActivity (buys prime, or says it is bought), 7 the window insets of
 * PrimeActivityShow's root (padding clears the system bars).
 */
final class Workspace$25$8 implements RippleCompleteListener, OnApplyWindowInsetsListener {
    public final int mode;
    final Object target;

    public Workspace$25$8(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        ABCPrimeFeaturesPrefActivity activity = (ABCPrimeFeaturesPrefActivity) target;
        if (LauncherSetting.isPrimeUnlocked(activity)) {
            android.widget.Toast.makeText(activity, R.string.prime_already_unlocked, android.widget.Toast.LENGTH_SHORT).show();
        } else if (activity.mBillingManager != null) {
            ABCPrimeFeaturesPrefActivity.showLoadingDialog(activity);
            activity.mBillingManager.purchase("os14_prime_all");
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
