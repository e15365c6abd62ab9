/*
 * Saves a newly picked control-center button color into the "pref_control_center_prefernce"
 * preferences. It then pushes the color to the live panel when the service and its panel exist,
 * and repaints the settings color preview. Picking the color already stored changes nothing.
 */
package app.controlcenter;

import android.content.Context;
import android.preference.Preference;

import app.launcher.task.ConfigInit;

import settings.ControlCenterButtonSetting;

public final class ButtonColorListener implements Preference.OnPreferenceChangeListener {
    public final ControlCenterButtonSetting setting;

    public ButtonColorListener(ControlCenterButtonSetting controlCenterButtonSetting) {
        this.setting = controlCenterButtonSetting;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        ConfigInit.getButtonColor(setting);
        // newValue must be an Integer, or the cast throws.
        if (ConfigInit.getButtonColor(setting) != ((Integer) newValue).intValue()) {
            int color = ((Integer) newValue).intValue();
            setting.getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE).edit().putInt("pref_control_center_button_color", color).commit();
            if (setting.service != null) {
                if (setting.service.panel != null) {
                    setting.service.panel.setButtonColor(((Integer) newValue).intValue());
                }
            }
            setting.colorPreview.setBackgroundColor(color);
        }
        // Returning true lets the Preference accept the change in every case, including when the
        // color was unchanged.
        return true;
    }
}
