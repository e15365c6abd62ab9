package com.android.billingclient.api;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * The app's own insets handler (filed by the shrinker under the billing package with this short
 * name): with {@code a} set the view takes the window insets as usual, otherwise they are consumed
 * before reaching it.
 */
public final class d_2 implements OnApplyWindowInsetsListener {
    public boolean a;

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return a ? ViewCompat.onApplyWindowInsets(v, insets) : WindowInsetsCompat.CONSUMED;
    }
}
