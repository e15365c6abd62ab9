/*
 * Shows a palette dialog of colour swatches, a row of recent colours and an alpha slider, and
 * turns a final pick into notifications and a saved preference string. Tapping a swatch goes
 * through onColorSelected, which marks the swatch and opens a second, free-form picker dialog.
 * That picker's Select button, or this dialog's optional OK button, ends in selectColor.
 * selectColor informs the preference, the target fragment and the extra listener, then writes the
 * new colour ahead of earlier recents as a comma-separated string. The alpha slider works in
 * percent and rewrites the alpha byte of the selected colour and of every entry in both palette
 * arrays in place.
 */
package ui.dialog;

import com.welrovan.os14.launcher.R;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.solririo.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.HashSet;
import java.util.Set;

import helper.AppInstallHelper;

public final class ColorPickerDialogFragment extends DialogFragment implements ColorSelectedListener, SeekBar.OnSeekBarChangeListener {

    public static final int[] DEFAULT_COLORS = {-1, -10453621, -4144960, -14273992, -16119286,
            -769226, -1499549, -6543440, -5236961, -10011977, -15132304, -12627531,
            -14575885, -16537100, -16728876, -16738680, -11751600, -7617718, -5317, -9728477,
            -16121, -26624, -43230};
    public AlertDialog dialog;
    /**
     * Colours drawn in the main palette; stays null until restored from saved state or set through
     * updatePalettes.
     */
    public int[] paletteColors = null;
    public int[] recentColors = null;
    public int size;
    public int columns;
    /**
     * Packed ARGB int shared by both palettes as the checked colour and used to seed the free-form
     * picker.
     */
    public int selectedColor = 0;
    public ColorPickerPalette palette;
    public ColorPickerPalette recentPalette;
    public ProgressBar progressBar;
    public TextView titleView;
    public SeekBar alphaSeekBar;
    public TextView alphaValueText;
    public View alphaContainer;
    /**
     * Alpha as a percent from 0 to 100, not as a 0 to 255 byte.
     */
    public int alphaValue = 100;
    public boolean alphaSliderVisible = true;
    public boolean showPositiveButton = false;

    public ColorPickerPreference preference;
    /** Also told of each chosen colour (a caller that is no platform target fragment). */
    public ColorSelectedListener listener;

    /**
     * Final step of a pick. It notifies up to three receivers in a fixed order: the preference,
     * then the target fragment if it implements ColorSelectedListener, then the extra listener. It
     * redraws the main palette if the colour changed, and then saves the colour to default shared
     * preferences with commit, which blocks until the value is written.
     */
    public final void selectColor(int newColor) {
        if (preference != null) {
            preference.onColorSelected(newColor);
        }
        if (getTargetFragment() instanceof ColorSelectedListener) {
            ((ColorSelectedListener) getTargetFragment()).onColorSelected(newColor);
        }
        if (listener != null) {
            listener.onColorSelected(newColor);
        }
        if (newColor != this.selectedColor) {
            this.selectedColor = newColor;
            if (this.palette != null) {
                this.palette.drawPalette(newColor, this.paletteColors);
            }
        }
        int argbColor = Color.argb(Color.alpha(newColor), Color.red(newColor), Color.green(newColor), Color.blue(newColor));
        StringBuilder value = new StringBuilder().append(argbColor);
        Set<Integer> colors = new HashSet<Integer>();
        colors.add(argbColor);
        // With no recent list loaded, only the single colour is written, under a separate key, and
        // the method returns before the recents loop and before dismiss.
        if (this.recentColors == null) {
            final Activity activity = getActivity();
            if (activity != null) {
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_control_center_button_color", value.toString()).commit();
            }
            return;
        }

        // Appends earlier recents that are not already present and stops once an entry at index 4
        // or later has been added. Example: new colour N with recents [A,B,C,D,E,F] gives
        // "N,A,B,C,D,E". With recents [N,A,B,C,D,E], N is skipped and the result is "N,A,B,C,D".
        int index = 0;
        while (index < this.recentColors.length) {
            int recentColor = this.recentColors[index];
            if (!colors.contains(recentColor)) {
                colors.add(recentColor);
                value.append(",").append(recentColor);
                if (index > 3) {
                    break;
                }
            }
            index += 1;
        }
        final Activity activity = getActivity();
        if (activity != null) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("colorpicker.selected.recent_colors", value.toString()).commit();
        }
        // The palette dialog is closed only on this path.
        dismiss();
    }

    /**
     * Opens a second dialog holding the free-form picker, seeded with selectedColor and with its
     * alpha slider shown whatever alphaSliderVisible says. Its Select button hands the picker's
     * colour to selectColor through ColorPickerConfirmListener. Corners are rounded only when the
     * builder's background is a MaterialShapeDrawable.
     */
    public final void showColorPickerDialog() {
        final ColorPickerLayout picker;
        final ColorPickerLayout colorPickerLayout = picker = (ColorPickerLayout) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.color_picker_custom_view, null);
        picker.setAlphaSliderVisible(true);
        colorPickerLayout.setColor(this.selectedColor);
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity(),AppInstallHelper.getDialogTheme(getActivity()));
        builder.setView(picker).setPositiveButton(R.string.select, new ColorPickerConfirmListener(this, picker));
        Drawable background = builder.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable)background).setCornerSize(getResources().getDimension(R.dimen.dialog_corner_radius));
        }
        builder.show();
    }

    /**
     * Converts a percent to an alpha byte and stamps it on selectedColor and on every entry of
     * both palette arrays, keeping each colour's RGB. Example: 50 gives (int)(255*50/100) = 127.
     * Does nothing at all while alphaSliderVisible is false.
     */
    public final void setAlphaValue(int n) {
        if (!this.alphaSliderVisible) {
            return;
        }
        this.alphaValue = n;
        // Clamping keeps the byte within 0..255; for example 130 becomes 100 and -5 becomes 0.
        this.alphaValue = Math.max(0, Math.min(100, this.alphaValue));
        this.selectedColor = Color.argb((int) (255.0f * this.alphaValue / 100.0f), Color.red(this.selectedColor), Color.green(this.selectedColor), Color.blue(this.selectedColor));
        if (this.paletteColors != null) {
            for (int i = 0; i < this.paletteColors.length; ++i) {
                // Mutates the array in place, so an array handed to updatePalettes is altered for
                // its caller as well.
                this.paletteColors[i] = Color.argb((int) (255.0f * this.alphaValue / 100.0f), Color.red(this.paletteColors[i]), Color.green(this.paletteColors[i]), Color.blue(this.paletteColors[i]));
            }
            if (this.palette != null && this.paletteColors != null) {
                this.palette.drawPalette(this.selectedColor, this.paletteColors);
            }
        }
        if (this.recentColors != null) {
            for (int j = 0; j < this.recentColors.length; ++j) {
                this.recentColors[j] = Color.argb((int) (255.0f * this.alphaValue / 100.0f), Color.red(this.recentColors[j]), Color.green(this.recentColors[j]), Color.blue(this.recentColors[j]));
            }
            if (this.recentPalette != null) {
                this.recentPalette.drawPalette(this.selectedColor, this.recentColors);
            }
        }
    }

    /**
     * Installs a new palette and selection only when the array reference or the colour differs.
     * The colour's own alpha then sets the slider percent, which rewrites alpha across both
     * palettes before the redraw.
     */
    public final void updatePalettes(int selectedColor, int[] newPaletteColors) {
        if (this.paletteColors != newPaletteColors || this.selectedColor != selectedColor) {
            this.paletteColors = newPaletteColors;
            this.selectedColor = selectedColor;
            // Byte to percent truncates: alpha 128 gives 50, and setAlphaValue turns 50 back into
            // 127, so alpha can shift by one.
            this.setAlphaValue((int) (Color.alpha(selectedColor) / 255.0f * 100.0f));
            if (this.palette != null && this.paletteColors != null) {
                this.palette.drawPalette(this.selectedColor, this.paletteColors);
            }
        }
    }

    /**
     * Swatch taps land here. The tapped colour becomes the selection and is checked on the main
     * palette, then the free-form picker opens so the choice can be adjusted before it is
     * confirmed.
     */
    @Override
    public final void onColorSelected(int newColor) {
        if (newColor != this.selectedColor) {
            this.selectedColor = newColor;
            if (this.palette != null) {
                this.palette.drawPalette(newColor, this.paletteColors);
            }
        }
        this.showColorPickerDialog();
    }

    /**
     * Restores state in order: arguments for the grid size, then any saved palette and selection,
     * then the recent list from default shared preferences.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.getArguments().getInt("title_id");
            this.columns = this.getArguments().getInt("columns");
            this.size = this.getArguments().getInt("size");
        }
        if (savedInstanceState != null) {
            this.paletteColors = savedInstanceState.getIntArray("colors");
            // onSaveInstanceState stores this as a Serializable Integer; the unboxing cast needs
            // that key to be present.
            this.selectedColor = (Integer) savedInstanceState.getSerializable("selected_color");
            this.setAlphaValue((int) (Color.alpha(this.selectedColor) / 255.0f * 100.0f));
        }
        final String string = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("colorpicker.selected.recent_colors", null);
        if (!TextUtils.isEmpty(string)) {
            final String[] split = string.split(",");
            // Reads at most the first four entries, although selectColor can store up to six.
            final int min = Math.min(4, split.length);
            this.recentColors = new int[min];
            final Set<Integer> colors = new HashSet<Integer>();
            for (int i = 0; i < min; ++i) {
                final String trim = split[i];
                try {
                    final int int1 = Integer.parseInt(trim);
                    // A repeated value is skipped, so its slot keeps the array default 0.
                    if (!colors.contains(int1)) {
                        colors.add(int1);
                        this.recentColors[i] = Integer.parseInt(trim);
                    }
                }
                catch (Exception ex) {
                    // An entry that fails to parse gets a fixed fallback colour instead of
                    // aborting the whole list.
                    this.recentColors[i] = -65536;
                }
            }
        }
        else {
            // This is an empty array rather than null, so selectColor takes the recents path,
            // saving just the new colour and dismissing.
            this.recentColors = new int[0];
        }
    }

    /**
     * Builds the palette dialog view and caches its widgets in fields so setAlphaValue and
     * updatePalettes can redraw later. Both palettes share size, columns and this fragment as
     * their selection listener. Only the main palette has overflow display on and a back-reference
     * to the fragment.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        this.getActivity();
        final MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(getActivity(),AppInstallHelper.getDialogTheme(getActivity()));
        final View inflate = LayoutInflater.from(alertDialog.getContext()).inflate(R.layout.color_picker_palette_dialog, null);
        this.progressBar = (ProgressBar) inflate.findViewById(2131363620);
        this.palette = (ColorPickerPalette)inflate.findViewById(R.id.color_palette);
        this.recentPalette = (ColorPickerPalette)inflate.findViewById(R.id.color_recent_palette);
        this.titleView = (TextView)inflate.findViewById(R.id.color_palette_title);
        this.alphaSeekBar = (SeekBar)inflate.findViewById(R.id.color_alpha_seek);
        this.alphaValueText = (TextView)inflate.findViewById(R.id.color_alpha_value);
        this.alphaContainer = inflate.findViewById(R.id.color_alpha_row);
        this.palette.init(this.size, this.columns, this);
        this.recentPalette.init(this.size, this.columns, this);
        this.palette.setShowOverflow(true);
        this.recentPalette.setShowOverflow(false);
        this.palette.dialogFragment = this;
        // Palettes are drawn only when colours were already restored; otherwise the progress bar
        // and palettes keep the visibility they were inflated with.
        if (this.paletteColors != null) {
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.GONE);
                if (this.palette != null && this.paletteColors != null) {
                    this.palette.drawPalette(this.selectedColor, this.paletteColors);
                }
                this.palette.setVisibility(View.VISIBLE);
            }
            if (this.recentPalette != null) {
                this.recentPalette.setVisibility(View.VISIBLE);
                this.titleView.setVisibility(View.VISIBLE);
                // The recent palette draws recentColors but marks against the main selection.
                this.recentPalette.drawPalette(this.selectedColor, this.recentColors);
            }
        }
        if (!this.alphaSliderVisible) {
            this.alphaContainer.setVisibility(View.GONE);
        }
        if (this.showPositiveButton) {
            // The OK button confirms whatever selectedColor holds at that moment, through
            // DialogActionListener type 0.
            alertDialog.setPositiveButton(android.R.string.ok, new DialogActionListener(this, 0));
        }
        alertDialog.setView(inflate);
        Drawable background = alertDialog.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable)background).setCornerSize(getResources().getDimension(R.dimen.dialog_corner_radius));
        }
        this.dialog = alertDialog.create();
        if (this.alphaSeekBar != null) {
            // Range and progress are set before the listener is attached, so restoring the value
            // does not call onProgressChanged and rewrite the colours.
            this.alphaSeekBar.setMax(100);
            this.alphaSeekBar.setProgress(this.alphaValue);
            this.alphaSeekBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)this);
        }
        if (this.alphaValueText != null) {
            this.alphaValueText.setText(this.alphaValue + "%");
        }
        return dialog;
    }

    /**
     * Each slider move updates the percent label and re-applies alpha to the selection and both
     * palettes, whether or not the user made the change.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.alphaValueText != null) {
            this.alphaValueText.setText(progress + "%");
        }
        this.setAlphaValue(progress);
        this.selectedColor = Color.argb((int) (255.0f * this.alphaValue / 100.0f), Color.red(this.selectedColor), Color.green(this.selectedColor), Color.blue(this.selectedColor));
    }

    /**
     * Saves only the palette array and the selection; onCreate reloads recents from preferences
     * and derives alpha again from the saved colour.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntArray("colors", this.paletteColors);
        outState.putSerializable("selected_color", this.selectedColor);
    }

    /**
     * No per-gesture work is needed; every change is handled in onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
