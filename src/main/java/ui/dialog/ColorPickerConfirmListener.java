/*
 * Relays the free-form picker's confirm button to the fragment: on click it reads the colour
 * currently set in the picker layout and passes it to selectColor, which notifies receivers and
 * saves it.
 */
package ui.dialog;

import android.content.DialogInterface;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout;

public final class ColorPickerConfirmListener implements DialogInterface.OnClickListener {

    public final ColorPickerDialogFragment fragment;
    public final ColorPickerLayout picker;

    public ColorPickerConfirmListener(ColorPickerDialogFragment fragment, ColorPickerLayout picker) {
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int color = picker.getColor();
        fragment.selectColor(color);
    }
}
