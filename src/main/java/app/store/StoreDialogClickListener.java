/*
 * Handles clicks for a ShapePickerFragment. Action 0 opens a four-column color picker dialog on
 * the default palette and routes the picked color to a ColorPickerListener for the fragment. Any
 * other action behaves like a back press on the host activity.
 */
package app.store;

import android.os.Bundle;
import android.view.View;

import com.solririo.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;

import ui.dialog.ColorPickerDialogFragment;
import com.welrovan.os14.launcher.R;

public final class StoreDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ShapePickerFragment fragment;

    public StoreDialogClickListener(final ShapePickerFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            default: {
                // Delegates to the host activity's back handling.
                this.fragment.requireActivity().onBackPressed();
                return;
            }
            case 0: {
                final ColorPickerDialogFragment colorPickerDialog = new ColorPickerDialogFragment();
                // The same style resource is passed as both the dialog style and its theme.
                colorPickerDialog.setStyle(R.style.ColorPickerDialogTheme, R.style.ColorPickerDialogTheme);
                final Bundle arguments = new Bundle();
                arguments.putInt("title_id", R.string.color_picker_title);
                arguments.putInt("columns", 4);
                arguments.putInt("size", 0);
                colorPickerDialog.setArguments(arguments);
                final int[] defaultColors = ColorPickerDialogFragment.DEFAULT_COLORS;
                // only redraw the palette when colors or selection actually change
                if (colorPickerDialog.paletteColors != defaultColors || colorPickerDialog.selectedColor != -1) {
                    colorPickerDialog.paletteColors = defaultColors;
                    colorPickerDialog.selectedColor = -1;
                    final ColorPickerPalette palette = colorPickerDialog.palette;
                    if (palette != null) {
                        palette.drawPalette(-1, defaultColors);
                    }
                }
                // The dialog is shown through the activity's platform FragmentManager, not the
                // fragment's own.
                colorPickerDialog.show(this.fragment.requireActivity().getFragmentManager(), "colorDialog");
                // The listener is set right after show. Since show only commits a fragment
                // transaction, the listener is in place before the dialog can report a pick.
                colorPickerDialog.listener = new app.store.ColorPickerListener(  fragment);
                return;
            }
        }
    }
}
