package app.theme;

import android.view.View;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;

/**
 * A stroke colour row's click (OptionAdapter kind 0): the row at position becomes the chosen one; "More" opens
 * the colour picker, whose colour StrokeColorListener gives the stroke.
 */
public final class DelayedLongPressRunnable implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object adapter;

    public DelayedLongPressRunnable(int position, int kind, Object adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        OptionAdapter optionAdapter = (OptionAdapter) adapter;
        ((GridData) optionAdapter.host).selectedIndex = position;
        optionAdapter.notifyDataSetChanged();
        if ("More".equals(((String[]) optionAdapter.values)[position])) {
            ColorPickerPreference picker = new ColorPickerPreference(v.getContext());
            picker.setPickerColor(((GridData) optionAdapter.host).stroke.strokeColor);
            picker.setOnPreferenceChangeListener(new StrokeColorListener(this));
            picker.showDialog();
        }
    }
}
