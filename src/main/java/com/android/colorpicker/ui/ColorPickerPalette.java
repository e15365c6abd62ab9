package com.android.colorpicker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;
import android.widget.TableRow;

import app.ui.ColorPickerDialogFragment;
import app.ui.ColorSelectListener;
import app.ui.ColorSwatchView;

/** Rows of colour swatches (columns per row, swatch size in px) of app.ui's picker; a tapped swatch goes to the listener. */
public class ColorPickerPalette extends TableLayout {
    /** The picker dialog this palette belongs to (its custom-colour action reads it). */
    public ColorPickerDialogFragment colorPickerDialog;
    private ColorSelectListener listener;
    private int size, columns;
    private boolean showOverflow;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int size, int columns, ColorSelectListener listener) {
        this.size = size;
        this.columns = Math.max(1, columns);
        this.listener = listener;
    }

    /** With overflow every colour shows; without it only the first row. */
    public void setShowOverflow(boolean show) {
        showOverflow = show;
    }

    public void drawPalette(int selected, int[] colors) {
        removeAllViews();
        if (colors == null) return;
        int shown = showOverflow ? colors.length : Math.min(colors.length, columns);
        TableRow row = null;
        for (int i = 0; i < shown; i++) {
            if (i % columns == 0) addView(row = new TableRow(getContext()));
            row.addView(new ColorSwatchView(getContext(), colors[i], colors[i] == selected, listener), new TableRow.LayoutParams(size, size));
        }
    }
}
