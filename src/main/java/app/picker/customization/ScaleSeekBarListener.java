package app.picker.customization;

import android.widget.SeekBar;

/**
 * Seek bar listener shared by several sliders, one kind per caller: kind 0 is the amount bar of
 * AdjustmentSheetFragment (the kinds of the other callers belong to their own screens).
 */
public final class ScaleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object owner;

    public ScaleSeekBarListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 0) {
            AdjustmentSheetFragment fragment = (AdjustmentSheetFragment) owner;
            // The amount runs from 0 at the left end to 1 at the right end.
            float amount = progress / (float) seekBar.getMax();
            if (fragment.listener != null) {
                fragment.listener.onAmountChanged(amount);
                fragment.binding.amountValue.setText(String.valueOf(progress));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
