/*
 * Applies a colour picked for a custom option. It writes the colour into the option's custom info
 * and, when the option has more than one foreground colour, derives a contrasting second one. It
 * then makes this option the controller's only selection and switches selectedGrid to this
 * listener's grid. The grid redraw is deferred by 100 ms.
 */
package com.android.customization.model.color;

import android.graphics.Color;
import android.os.Handler;

import androidx.fragment.app.n_2;

import app.colorpicker.ColorGridController;
import androidx.core.graphics.ColorUtils;
import app.layout.base.Tile;

public final class CustomColorListener implements ColorSelectionListener {
    public final ColorSectionController controller;
    public final ColorCustomOption.ColorCustomInfo customInfo;
    public final Tile option;
    public final ColorGridController viewHolder;

    public CustomColorListener(ColorSectionController colorSectionController, ColorCustomOption.ColorCustomInfo colorCustomInfo, Tile tile, ColorGridController colorGridController) {
        this.controller = colorSectionController;
        this.customInfo = colorCustomInfo;
        this.option = tile;
        this.viewHolder = colorGridController;
    }

    @Override
    public final void onColorSelected(int color) {
        float saturation;
        this.customInfo.setColors(new int[]{color});
        ColorCustomOption colorCustomOption = (ColorCustomOption) this.option;
        if (colorCustomOption.getForegroundColors().size() > 1) {
            float[] fArr = new float[3];
            Color.colorToHSV(color, fArr);
            saturation = fArr[1];
            // Saturation is moved 0.3 toward the middle and then inverted below. For example, 0.9
            // becomes 0.6 and then 0.4, 0.2 becomes 0.5 and stays 0.5, and exactly 0.7 becomes 1.0
            // and then 0.0.
            if (saturation > 0.7f) {
                saturation -= 0.3f;
            } else {
                saturation += 0.3f;
            }
            fArr[0] = (fArr[0] + 10.0f) % 360.0f;
            fArr[1] = 1.0f - saturation;
            int HSVToColor = Color.HSVToColor(fArr);
            // A contrast ratio under 1.5 counts as too close, so the value is pinned to 0.7 and
            // the hue is turned another 20 degrees.
            if (ColorUtils.calculateContrast(HSVToColor, color) < 1.5d) {
                fArr[2] = 0.7f;
                fArr[0] = fArr[0] + 20.0f;
                HSVToColor = Color.HSVToColor(fArr);
            }
            colorCustomOption.getForegroundColors().get(1).setColors(new int[]{HSVToColor});
        }
        ColorSectionController colorSectionController = this.controller;
        colorSectionController.selectedOptions.clear();
        colorSectionController.selectedOptions.add((ColorOption) this.option);
        ColorGridController colorGridController = colorSectionController.selectedGrid;
        ColorGridController colorGridController2 = this.viewHolder;
        colorSectionController.selectedGrid = colorGridController2;
        // The previous grid is captured before selectedGrid is replaced and is handed to the
        // delayed task next to the new one.
        new Handler().postDelayed(new n_2(this, 4, colorGridController2, colorGridController), 100L);
    }
}
