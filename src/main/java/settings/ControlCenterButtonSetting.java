/*
 * Builds a one-item preference screen for the colour picker inside a custom layout, then sets two
 * seek bars from the preferences file the service reads. This activity is passed to
 * ButtonColorListener and two SeekBarListeners, mode 0 for the height bar and 1 for the width bar,
 * with its service and colorPreview fields public.
 */
package settings;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.SeekBar;

import app.controlcenter.ButtonColorListener;
import app.controlcenter.SeekBarListener;
import app.launcher.task.ConfigInit;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.os14.launcher.R;

import services.ControlCenterService;

/**
 * The control center handle's settings: its colour, its height on the screen and its width. Each
 * change is saved and applied at once to the running service's handle.
 */
public class ControlCenterButtonSetting extends PreferenceActivity {
    /**
     * Copied once from ControlCenterService.running, so it is null when the service isn't running
     * and a service started later is not seen.
     */
    public ControlCenterService service;
    public View colorPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the lookups below and setPreferenceScreen, which shows the colour item in
        // the list this layout provides.
        setContentView(R.layout.control_center_button_setting);
        service = ControlCenterService.running;
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        ColorPickerPreference color = new ColorPickerPreference(this);
        color.setPickerColor(ConfigInit.getButtonColor(this));
        color.setKey("pref_control_center_button_color");
        color.setTitle(R.string.control_center_button_color);
        color.setOnPreferenceChangeListener(new ButtonColorListener(this));
        screen.addPreference(color);
        setPreferenceScreen(screen);
        colorPreview = findViewById(R.id.control_center_button_color_preview);
        colorPreview.setBackgroundColor(ConfigInit.getButtonColor(this));
        SeekBar y = findViewById(R.id.control_center_button_y);
        // Defaults 20 and 0 match those showButton reads, so an unsaved setting shows where the
        // handle actually sits.
        y.setProgress(getSharedPreferences("pref_control_center_prefernce", 0).getInt("pref_control_center_button_y_progress", 20));
        y.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        SeekBar width = findViewById(R.id.control_center_button_width);
        width.setProgress(getSharedPreferences("pref_control_center_prefernce", 0).getInt("pref_control_center_button_width_progress", 0));
        width.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
    }
}
