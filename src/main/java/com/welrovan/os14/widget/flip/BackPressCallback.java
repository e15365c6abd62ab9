/*
 * Back-press handler that closes the flip widget editor in FlipWidgetConfigBottomSheet by hiding
 * its flipWidgetContainer.
 */
package com.welrovan.os14.widget.flip;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final FlipWidgetConfigBottomSheet sheet;

    public BackPressCallback(FlipWidgetConfigBottomSheet sheet) {
        // Passing true creates the callback enabled, so it takes back presses as soon as it is
        // registered.
        super(true);
        this.sheet = sheet;
    }

    @Override
    public final void handleOnBackPressed() {
        FlipWidgetConfigBottomSheet.getBinding(sheet).flipWidgetContainer.setVisibility(View.GONE);
        // Removing itself after one use lets the next back press reach other handlers.
        remove();
    }
}
