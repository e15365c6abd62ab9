/*
 * Bottom sheet with sliders for offset, amount and scale. onCreateView inflates the layout through
 * data binding and gives each seek bar a listener that holds this fragment, so the listener can
 * read `listener` and `binding` when progress changes. `mode` must be set before the view is
 * created, because it is only read there.
 */
package app.picker.customization;

import com.welrovan.os14.launcher.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import bindings.IconDecLocationBottomLayoutBinding;

public final class AdjustmentSheetFragment extends BottomSheetDialogFragment {
    public int mode;
    public SliderCallback listener;
    public IconDecLocationBottomLayoutBinding binding;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // A dim of 0.1 only lightly darkens the screen behind the sheet, so the content being
        // adjusted stays visible.
        onCreateDialog.getWindow().setDimAmount(0.1f);
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int layoutFlags = IconDecLocationBottomLayoutBinding.layoutFlags;
        // `attachToParent` is false because the dialog adds the returned root view itself.
        this.binding = (IconDecLocationBottomLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.icon_dec_location_bottom_layout, viewGroup, false);
        // Mode 3 hides the offset and amount rows, which leaves only the scale slider.
        if (this.mode == 3) {
            this.binding.offsetLabel.setVisibility(View.GONE);
            this.binding.offsetValue.setVisibility(View.GONE);
            this.binding.offsetSeekBar.setVisibility(View.GONE);
            this.binding.amountLabel.setVisibility(View.GONE);
            this.binding.amountValue.setVisibility(View.GONE);
            this.binding.amountSeekBar.setVisibility(View.GONE);
        }
        this.binding.offsetSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        this.binding.amountSeekBar.setOnSeekBarChangeListener(new ScaleSeekBarListener(this, 0));
        // The same listener class serves the offset bar and the scale bar: kind 0 maps progress to
        // a centred offset, and kind 1 maps it to a scale factor.
        this.binding.scaleSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        return this.binding.getRoot();
    }
}
