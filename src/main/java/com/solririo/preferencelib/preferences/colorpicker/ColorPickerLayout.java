/*
 * Builds a colour from four sliders and shows it in a preview strip above them. Every slider
 * reports to this layout, so any progress change, whether by drag or by setColor, recolours the
 * preview from getColor(), which joins hue, saturation, value and alpha through Color.HSVToColor.
 */
package com.solririo.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/** A colour chooser: a preview over hue, saturation, value and (optional) alpha sliders. */
public class ColorPickerLayout extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private final View preview;
    private final SeekBar hue, sat, val, alpha;

    public ColorPickerLayout(Context context) { this(context, null); }

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        preview = new View(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
        // Bars are added under the preview in this order: hue in degrees 0-360, saturation and
        // value in percent 0-100, and alpha 0-255.
        hue = bar(360); sat = bar(100); val = bar(100); alpha = bar(255);
    }

    private SeekBar bar(int max) {
        SeekBar b = new SeekBar(getContext());
        b.setMax(max);
        b.setOnSeekBarChangeListener(this);
        addView(b);
        return b;
    }

    public void setAlphaSliderVisible(boolean visible) {
        alpha.setVisibility(visible ? VISIBLE : GONE);
        // A hidden alpha slider is pinned to 255, so getColor gives an opaque colour.
        if (!visible) alpha.setProgress(255);
    }

    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue.setProgress(Math.round(hsv[0]));
        sat.setProgress(Math.round(hsv[1] * 100));
        val.setProgress(Math.round(hsv[2] * 100));
        // For 0x80FF0000 with the slider shown, this gives hue 0, saturation 100, value 100 and
        // alpha 128; rounding can shift a colour slightly.
        alpha.setProgress(alpha.getVisibility() == VISIBLE ? Color.alpha(color) : 255);
        preview.setBackgroundColor(getColor());
    }

    public int getColor() {
        return Color.HSVToColor(alpha.getProgress(), new float[]{hue.getProgress(), sat.getProgress() / 100f, val.getProgress() / 100f});
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { preview.setBackgroundColor(getColor()); }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
