package com.android.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.liveeffectlib.colorpicker.ColorChangeListener;
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment;

/**
 * A colour picker dialog: a hue bar and a saturation bar starting from the given colour; every pick
 * goes to j at once (the colour's alpha is kept). b/c ask for an alpha slider and a hex field,
 * which these bars do not have.
 */
public final class c_2 extends AlertDialog {
    public ColorChangeListener j;
    public boolean alphaSliderVisible;
    public boolean hexValueEnabled;
    private final int color;

    public c_2(Context context, int color) {
        super(context);
        this.color = color;
    }

    public void b(boolean visible) {
        alphaSliderVisible = visible;
    }

    public void c(boolean enabled) {
        hexValueEnabled = enabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Context context = getContext();
        ColorPickHueView hueView = new ColorPickHueView(context, null);
        ColorPickSatView satView = new ColorPickSatView(context, null);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hueView.setHue(hsv[0]);
        hueView.setSat(hsv[1]);
        satView.setHsv(hsv);
        ColorIconEditBottomDialogFragment.ColorPickerHubCallback picked = picked(hueView, satView);
        hueView.setColorHueCallback(picked);
        satView.setColorHueCallback(picked);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(hueView, new LinearLayout.LayoutParams(-1, -2));
        layout.addView(satView, new LinearLayout.LayoutParams(-1, -2));
        setView(layout);
        super.onCreate(savedInstanceState);
    }

    private ColorIconEditBottomDialogFragment.ColorPickerHubCallback picked(ColorPickHueView hueView, ColorPickSatView satView) {
        return picked -> {
            float[] hsv = new float[3];
            Color.colorToHSV(picked, hsv);
            hueView.setSat(hsv[1]);
            satView.setHsv(hsv);
            hueView.invalidate();
            satView.invalidate();
            if (j != null) j.setPreviewColor((color & 0xff000000) | (picked & 0xffffff));
        };
    }
}
