/*
 * Shows a dialog with a palette of colours and a row of recently chosen colours kept in shared
 * preferences. onCreate reads the grid arguments, restores the colour array and selection after
 * recreation, and parses the saved recent list. onCreateDialog then inflates the layout, sets up
 * both palettes, and draws them only once colors is set. Each pick ends in onColorSelected, which
 * redraws the selection, saves the recent list, tells the preference and the target fragment, and
 * dismisses the dialog.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import helper.AppInstallHelper;
import prefs.PreferenceHelper;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.android.colorpicker.ui.ColorPickerPalette;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.R;

public final class ColorPickerDialogFragment extends DialogFragment implements ColorSelectListener  {
    public int columns;
    public ColorPickerPreference preference;
    public int swatchSize;
    public static final int[] presetColors = {-1, -10453621, -14273992, -16119286, -769226, -1499549, -6543440, -10011977, -12627531, -14575885, -16537100, -16728876, -16738680, -11751600, -7617718, -5317, -16121, -26624, -43230};
    public static final int[] shadeColors = {0, 218103808, 419430400, 855638016, 435438390, 434708067, 429664176, 1275068416, 423580085, 421631731, 419670516, 419478740, 419468936, 424456016, 428589898, 436202299, 436191495, 436180992, 436164386};
    public int selectedColor;
    public ProgressBar progressBar;
    public ColorPickerPalette palette;
    public ColorPickerPalette recentPalette;
    /**
     * Filled in onCreate from preferences with at most four entries, or with an empty array;
     * onColorSelected needs it to be non-null.
     */
    public int[] recentColors;
    public AlertDialog alertDialog;
    /**
     * Stays null until setColors is called or saved state restores it; onCreateDialog draws the
     * palettes only when it is set.
     */
    public int[] colors = null;
    public TextView titleView;
    public boolean overflowEnabled = true;
    /**
     * Alpha from 0 to 255 that ColorSelectForwarder applies to colours picked on the main palette;
     * 255 keeps them opaque.
     */
    public int opacity = 255;
    /** The custom picker shows its alpha slider; without it the colour is taken fully opaque. */
    public boolean showAlphaSlider;
    
    /**
     * Redraws only when the array reference or the selected colour changes, so refilling the same
     * array in place does not redraw. Before onCreateDialog the palette is null, so the values are
     * only stored and are drawn there later.
     */
    public final void setColors(int i, int[] iArr) {
        if (this.colors != iArr || this.selectedColor != i) {
            this.colors = iArr;
            this.selectedColor = i;
            ColorPickerPalette colorPickerPalette = this.palette;
            if (colorPickerPalette != null) {
                colorPickerPalette.drawPalette(i, iArr);
            }
        }
    }

    /**
     * Receives picks from the recent palette, from ColorSelectForwarder and from ClickHandler kind
     * 0. It redraws the palette on a change, persists the recent list, notifies the preference and
     * then any listening target fragment, and closes the dialog.
     */
    @Override
    public final void onColorSelected(int i) {
        if (i != this.selectedColor) {
            this.selectedColor = i;
            this.palette.drawPalette(i, this.colors);
        }
        // Store the new color first, followed by up to five of the earlier recent colors.
        StringBuilder sb = new StringBuilder();
        // The colour is saved as a signed decimal int, so any colour with alpha 128 or more
        // becomes a negative number, which Integer.parseInt reads back in onCreate.
        int argb = Color.argb(Color.alpha(i), Color.red(i), Color.green(i), Color.blue(i));
        sb.append(String.valueOf(argb));
        int index = 0;
        while (true) {
            int[] iArr = this.recentColors ;
            if (index >= iArr.length) {
                break;
            }
            // Example: with recents a,b,c,d and new colour n, the saved string is n,a,b,c,d.
            sb.append(",").append(String.valueOf(iArr[index]));
            if (index <= 3) {
                index++;
            } else {
                break;
            }
        }
        Activity activity = this.getActivity();
        if (activity != null) {
            // Written under the key colorpickeropt.recent_colors through PreferenceHelper;
            // onCreate reads the same key from the default shared preferences.
            PreferenceHelper.getPrefs(activity).putString(PreferenceHelper.getPrefsName(activity), "colorpickeropt" + '.' + "recent_colors", sb.toString());
        }
        if (this.preference != null) {
            this.preference.onColorSelected(i);
        }
        if (this.getTargetFragment() instanceof ColorSelectListener) {
            ((ColorSelectListener) this.getTargetFragment()).onColorSelected(i);
        }
        this.dismiss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Activity activity = this.getActivity();
        View inflate = LayoutInflater.from(this.getActivity()).inflate(R.layout.pref_color_picker_opt, null);
        this.progressBar = inflate.findViewById(android.R.id.progress);
        this.palette = inflate.findViewById(R.id.color_picker);

        this.recentPalette = inflate.findViewById(R.id.recent_color_picker);
        this.titleView = inflate.findViewById(R.id.recent_color_picker_title);
        // Main-palette picks pass through ColorSelectForwarder, which applies opacity; recent
        // picks come straight here and keep their saved alpha.
        this.palette.init(this.swatchSize, this.columns, new ColorSelectForwarder(this));
        this.recentPalette.init(this.swatchSize, this.columns, this);
        this.palette.setShowOverflow(true);
        this.recentPalette.setShowOverflow(false);
        this.palette.colorPickerDialog = this;
        // Without colors the progress bar stays visible and neither palette is drawn here.
        if (this.colors != null) {
            View progressBar = this.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                ColorPickerPalette colorPickerPalette = this.palette;
                if (colorPickerPalette != null) {
                    int[] iArr = this.colors;
                    if (iArr != null) {
                        colorPickerPalette.drawPalette(this.selectedColor, iArr);
                    }
                }
                this.palette.setVisibility(View.VISIBLE);
            }
            ColorPickerPalette colorPickerPalette2 = this.recentPalette;
            if (colorPickerPalette2 != null) {
                colorPickerPalette2.setVisibility(View.VISIBLE);
                this.titleView.setVisibility(View.VISIBLE);
                this.recentPalette.drawPalette(this.selectedColor, this.recentColors);
            }
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, AppInstallHelper.getDialogTheme(activity));
        builder.setView(inflate);
        this.alertDialog = builder.create();
        // Shown here so that the window's view tree exists for the custom panel lookup below.
        this.alertDialog.show();
        FrameLayout customPanel = this.alertDialog.getWindow().findViewById(android.R.id.custom);
        if (customPanel != null) {
            // Clearing the backgrounds of the custom panel and its parent leaves the inflated
            // layout on the dialog's own background.
            customPanel.setBackgroundDrawable(null);
            ((View)customPanel.getParent()).setBackgroundDrawable(null);
        }
        return this.alertDialog;
    }
    
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.getArguments() != null) {
            this.getArguments().getInt("title_id");
            // columns and size set the palette grid and swatch size that are passed to init in
            // onCreateDialog.
            this.columns = this.getArguments().getInt("columns");
            this.swatchSize = this.getArguments().getInt("size");
        }
        // After recreation, colors and the selected colour come from onSaveInstanceState.
        if (bundle != null) {
            this.colors = bundle.getIntArray("colors");
            this.selectedColor = (Integer)bundle.getSerializable("selected_color");
        }
        String savedString = PreferenceManager.getDefaultSharedPreferences(this.getActivity()).getString("colorpickeropt" + '.' + "recent_colors", null);
        if (!TextUtils.isEmpty(savedString)) {
            String[] splitColors = savedString.split(",");
            // Keeps at most the first four saved entries, so a saved string of five colours loads
            // four. An entry that fails to parse gets a fixed fallback colour.
            this.recentColors = new int[Math.min(5 - 1, splitColors.length)];
            for (int i = 0; i < this.recentColors.length; ++i) {
                String colorStr = splitColors[i];
                try {
                    this.recentColors[i] = Integer.parseInt(colorStr);
                    continue;
                }
                catch (Exception e) {
                    this.recentColors[i] = -65536;
                }
            }
        } else {
            // With no saved list the array is empty, so the recent palette draws nothing and the
            // next save holds just the new colour.
            this.recentColors = new int[0];
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putIntArray("colors", this.colors);
        // Stored as a boxed Integer, which onCreate reads back with getSerializable and a cast.
        bundle.putSerializable("selected_color", this.selectedColor);
    }
}
