/*
 * Builds the dock background settings screen in code rather than from XML, adding a
 * show-background check box, a shape list, a colour picker and a transparency row in that order.
 * The shape list and the transparency dialog write their values straight into SettingData through
 * their own listeners. The check box instead persists under its key with a default of true. Each
 * row starts from the value SettingData currently holds.
 */
package com.welrovan.os14.launcher.setting.dock;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;

/**
 * The dock's background: shown or not, its shape (ShapeDrawable's), colour and transparency (the prefs
 * that Hotseat.setDrawable reads through SettingData, with SettingData's defaults). The dock takes them
 * when the launcher resumes.
 */
public class DockBgSettingActivity extends BaseSettingActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        setPreferenceScreen(screen);
        addCheck(screen, "pref_dock_bg_enable", R.string.pref_dock_bg_enable);

        ListPreference shape = new ListPreference(this);
        shape.setKey("pref_dock_bg_shape");
        shape.setPersistent(false); // SettingData keeps the shape as an int
        shape.setTitle(R.string.pref_dock_bg_shape);
        shape.setDialogTitle(R.string.pref_dock_bg_shape);
        shape.setEntries(R.array.dock_bg_shape_entries);
        // Entry values are the shape ints as strings, so the listener can parse them back; picking
        // the third entry gives "2" and stores shape 2.
        shape.setEntryValues(new CharSequence[]{"0", "1", "2"});
        // Seeds the list from the stored int so the dialog opens with the current shape checked; a
        // stored 1 selects "1".
        shape.setValue(String.valueOf(SettingData.getDockBgShape(this)));
        // ListPreference fills "%s" with the current entry's text, so the summary names the chosen
        // shape without extra code.
        shape.setSummary("%s");
        shape.setOnPreferenceChangeListener((row, value) -> {
            SettingData.setDockBgShape(this, Integer.parseInt((String) value));
            // Returning true lets the list accept the new value, which also refreshes the "%s"
            // summary.
            return true;
        });
        screen.addPreference(shape);

        ColorPickerPreference color = new ColorPickerPreference(this);
        color.setKey("pref_dock_bg_color");
        color.setTitle(R.string.pref_dock_bg_color);
        color.setPickerColor(SettingData.getDockBgColor(this));
        screen.addPreference(color);

        Preference alpha = new Preference(this);
        alpha.setKey("pref_dock_bg_alpha");
        alpha.setTitle(R.string.pref_dock_bg_alpha);
        // Shows the stored percent; a stored 60 reads "60%".
        alpha.setSummary(SettingData.getDockBgAlpha(this) + "%");
        alpha.setOnPreferenceClickListener(row -> {
            showAlphaDialog(row);
            return true;
        });
        screen.addPreference(alpha);
    }

    private void addCheck(PreferenceScreen screen, String key, int title) {
        CheckBoxPreference pref = new CheckBoxPreference(this);
        pref.setKey(key);
        pref.setTitle(title);
        // With no stored value yet, the background counts as shown.
        pref.setDefaultValue(true);
        screen.addPreference(pref);
    }

    /** The transparency row's seek bar, 0 to 100 percent; OK saves it. */
    private void showAlphaDialog(Preference row) {
        // The seek bar is looked up only after show(), because the dialog's content view does not
        // exist before it is shown.
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setTitle(R.string.pref_dock_bg_alpha).setView(R.layout.size_seek_dialog)
                .setPositiveButton(R.string.ok, (d, which) -> {
                    // Reads the bar at click time, so Cancel leaves SettingData and the summary
                    // untouched.
                    int percent = ((SeekBar) ((AlertDialog) d).findViewById(R.id.seekBar)).getProgress();
                    SettingData.setDockBgAlpha(this, percent);
                    row.setSummary(percent + "%");
                }).setNegativeButton(R.string.cancel, null).show();
        SeekBar seekBar = dialog.findViewById(R.id.seekBar);
        // The maximum is set before the progress so the stored value is not clamped against an
        // older maximum.
        seekBar.setMax(100);
        seekBar.setProgress(SettingData.getDockBgAlpha(this));
    }
}
