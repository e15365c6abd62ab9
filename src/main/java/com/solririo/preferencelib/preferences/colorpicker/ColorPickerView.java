package com.solririo.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The colour chooser of the studio's colour dialog: the sliders of ColorPickerLayout, reporting changes. */
public class ColorPickerView extends ColorPickerLayout {
    private OnColorChangedListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /** Shows the colour; with notify the listener is told of it too. */
    public void setColor(int color, boolean notify) {
        setColor(color);
        if (notify && listener != null) listener.onColorChanged(getColor());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (fromUser && listener != null) listener.onColorChanged(getColor());
    }
}
