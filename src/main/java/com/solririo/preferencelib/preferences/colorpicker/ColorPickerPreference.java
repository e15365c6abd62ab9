package com.solririo.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ui.dialog.ColorSelectedListener;

/**
 * A colour preference: its value is an ARGB int stored under its key. showPickerDialog opens a
 * ColorPickerLayout seeded with the picker colour; the confirmed colour goes through onColorSelected.
 */
public class ColorPickerPreference extends Preference implements ColorSelectedListener {
    public boolean alphaSliderEnabled;
    public boolean hexValueEnabled;
    public boolean previewEnabled;
    private int pickerColor;

    public ColorPickerPreference(Context context) { super(context); }

    public ColorPickerPreference(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setPickerColor(int color) { pickerColor = color; }

    /** Stores the colour under the key and tells the change listener. */
    @Override
    public void onColorSelected(int color) {
        pickerColor = color;
        if (getKey() != null) android.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt(getKey(), color).apply();
        callChangeListener(color);
    }

    public void showDialog() { showPickerDialog(); }

    /** A tap on the row opens the picker. */
    @Override
    protected void onClick() { showPickerDialog(); }

    public void showPickerDialog() {
        final ColorPickerLayout picker = new ColorPickerLayout(getContext());
        picker.setAlphaSliderVisible(alphaSliderEnabled);
        picker.setColor(pickerColor);
        new MaterialAlertDialogBuilder(getContext()).setTitle(getTitle()).setView(picker)
                .setPositiveButton(android.R.string.ok, (d, w) -> onColorSelected(picker.getColor()))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** "#RRGGBB" or "#AARRGGBB" (the '#' may be left out) as a colour; throws IllegalArgumentException otherwise. */
    public static int parseHexColor(String hex) {
        return android.graphics.Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
    }
}
