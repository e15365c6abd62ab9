/*
 * Progress listener for the adjustment sheet's sliders. Kind 0 turns progress into a signed offset
 * centred on the middle of the bar; any other kind turns it into a scale factor. Each mode passes
 * its value to the fragment's SliderCallback and writes a text label on the binding. With no
 * callback set, nothing happens and the label is not updated either. Touch start and stop have no
 * effect.
 */
package app.picker.customization;

import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final AdjustmentSheetFragment fragment;

    public SeekBarListener(AdjustmentSheetFragment adjustmentSheetFragment, int kind) {
        this.kind = kind;
        this.fragment = adjustmentSheetFragment;
    }

    private final void onDragStart(SeekBar seekBar) {
    }

    private final void onDragStop(SeekBar seekBar) {
    }

    private final void onReset(SeekBar seekBar) {
    }

    private final void onValueCommit(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int kind = this.kind;
        AdjustmentSheetFragment adjustmentSheetFragment = this.fragment;
        switch (kind) {
            case 0:
                // For example, with max 100 and progress 75, the offset is (75 - 50) / 50 = 0.5;
                // progress 0 gives -1. The divisor uses integer division, so max 101 at progress
                // 101 gives 50.5 / 50 = 1.01.
                float max = (progress - seekBar.getMax() / 2.0f) / (seekBar.getMax() / 2);
                SliderCallback sliderCallback = adjustmentSheetFragment.listener;
                if (sliderCallback != null) {
                    sliderCallback.onOffsetChanged(max);
                    // The label scales the offset by 20 and truncates toward zero: 0.5 shows 10,
                    // and 0.49 shows 9.
                    adjustmentSheetFragment.binding.offsetValue.setText("" + ((int) (max * 20.0f)));
                    return;
                }
                return;
            default:
                // Progress 0 gives 0.8 and progress 20 gives 1.0, so the lowest scale is 80%.
                float scale = ((float) (progress + 80)) / 100.0f;
                SliderCallback sliderCallback2 = adjustmentSheetFragment.listener;
                if (sliderCallback2 != null) {
                    sliderCallback2.onScaleChanged(scale);
                    // The percentage goes into `scaleLabel`; for example, a scale of 1.0 shows
                    // "100%".
                    adjustmentSheetFragment.binding.scaleLabel.setText(((int) (scale * 100.0f)) + "%");
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
    }
}
