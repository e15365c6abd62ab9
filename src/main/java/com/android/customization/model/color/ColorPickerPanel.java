package com.android.customization.model.color;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.colorpicker.ColorPickHueView;
import com.android.colorpicker.ColorPickSatView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welrovan.os14.launcher.R;

import app.wrapper.MultiTypeWrapper;

/**
 * The colour picker panel of the colour section: a hue bar and a saturation bar; a picked colour
 * goes on to colorListener.
 */
public class ColorPickerPanel extends BottomSheetDialogFragment {
    public ColorPickHueView colorHubView;
    public ColorPickSatView colorSatView;
    public ColorSelectionListener colorListener;
    /** The panel's one layout, also when the system makes the panel again with no arguments. */
    private int layoutId = R.layout.color_picker_hue_bottom_layout;

    public ColorPickerPanel() {
    }

    public ColorPickerPanel(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        colorHubView = view.findViewById(R.id.hue_bottom_1);
        colorSatView = view.findViewById(R.id.hue_bottom_2);
        MultiTypeWrapper picked = new MultiTypeWrapper(this, 0);
        colorHubView.setColorHueCallback(picked::onColorSelected);
        colorSatView.setColorHueCallback(picked::onColorSelected);
        return view;
    }
}
