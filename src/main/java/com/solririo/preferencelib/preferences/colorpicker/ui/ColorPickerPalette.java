/*
 * Lays colours out as table rows of fixed-size swatches, with at most columns swatches in each
 * row. init must come before drawPalette, which clears the table and rebuilds it. Each swatch is
 * given the listener if that is a ColorPickerDialogFragment, and dialogFragment otherwise.
 */
package com.solririo.preferencelib.preferences.colorpicker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;
import android.widget.TableRow;

import ui.dialog.ColorPickerDialogFragment;
import ui.dialog.ColorSelectedListener;
import ui.dialog.ColorSwatchView;

/** Rows of colour swatches (columns per row, swatch size in px); a tapped swatch goes to the picker fragment. */
public class ColorPickerPalette extends TableLayout {
    public ColorPickerDialogFragment dialogFragment;
    private ColorSelectedListener listener;
    private int size, columns;
    private boolean showOverflow;

    public ColorPickerPalette(Context context, AttributeSet attrs) { super(context, attrs); }

    public void init(int size, int columns, ColorSelectedListener listener) {
        this.size = size;
        // At least one column, so the i % columns row break in drawPalette never divides by zero.
        this.columns = Math.max(1, columns);
        this.listener = listener;
    }

    public void setShowOverflow(boolean show) { showOverflow = show; }

    public void drawPalette(int selected, int[] colors) {
        removeAllViews();
        if (colors == null) return;
        ColorPickerDialogFragment target = listener instanceof ColorPickerDialogFragment ? (ColorPickerDialogFragment) listener : dialogFragment;
        // Without overflow, only the first row is drawn: 8 colours with 5 columns show 5.
        int shown = showOverflow ? colors.length : Math.min(colors.length, columns);
        TableRow row = null;
        for (int i = 0; i < shown; i++) {
            if (i % columns == 0) addView(row = new TableRow(getContext()));
            row.addView(new ColorSwatchView(getContext(), colors[i], colors[i] == selected, target), new TableRow.LayoutParams(size, size));
        }
    }
}
