/*
 * Keeps the icon scale dialog's percentage label in step with its seek bar, showing progress plus
 * 40, so 0 reads 40% and 100 reads 140%, the same mapping saveIconScale stores.
 */
package com.welrovan.os14.launcher;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

final class DrawerIconScaleSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ABCDrawerPrefActivity this$0;
    final View val$decorView;

    public DrawerIconScaleSeekListener(ABCDrawerPrefActivity abcDrawerPrefActivity, View view) {
        this.this$0 = abcDrawerPrefActivity;
        this.val$decorView = view;
    }

    /**
     * Touch start and stop need no handling; only progress changes update the label.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView textView = (TextView) this.val$decorView.findViewById(R.id.pref_drawer_icon_scale_dialog_scale_tv);
        // Every progress value, including 0, updates the label.
        if (progress >= 0) {
            seekBar.setProgress(progress);
            textView.setText((progress + 40) + "%");
        }
    }
}
