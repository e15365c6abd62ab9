/*
 * Reacts to changes of drawer preferences, and the type code picks the behaviour. Type 0 maps the
 * swipe switch to a gesture action, type 1 applies a chosen background style to the style preview
 * and label color, and any other type stores a transition animation. Every branch returns true, so
 * the preference keeps the new value.
 */
package com.welrovan.os14.launcher;

import android.graphics.Color;
import android.preference.Preference;
import android.text.TextUtils;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.os14.launcher.setting.data.SettingData;

final class DrawerPrefChangeListener implements Preference.OnPreferenceChangeListener {
    public final int type;
    final ABCDrawerPrefActivity this$0;

    public DrawerPrefChangeListener(ABCDrawerPrefActivity abcDrawerPrefActivity, int type) {
        this.type = type;
        this.this$0 = abcDrawerPrefActivity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        switch (this.type) {
            case 0:
                // A checked switch stores action "4" for the swipe-up gesture and an unchecked one
                // stores "11"; obj must be a Boolean.
                String action = "11";
                if (((Boolean) obj).booleanValue()) {
                    action = "4";
                }
                SettingData.setGuestureAction(this.this$0, "pref_guesture_swipe_up", action);
                return true;
            case 1:
                // Starting preview color; "Dark" also leaves this value unchanged.
                int previewColor = 1610612736;
                CharSequence charSequence = (CharSequence) obj;
                // "Default" keeps the starting preview color. Light and Dark also reset the icon
                // label color (black on Light, white on Dark).
                if (!TextUtils.equals("Default", charSequence)) {
                    if (TextUtils.equals("Light", charSequence)) {
                        ABCDrawerPrefActivity.getIconLabelColorPref(this.this$0).onColorSelected(Color.BLACK);
                        previewColor = -855310;
                    } else if (TextUtils.equals("Dark", charSequence)) {
                        ABCDrawerPrefActivity.getIconLabelColorPref(this.this$0).onColorSelected(Color.WHITE);
                    } else if (TextUtils.equals("Transparent", charSequence)) {
                        previewColor = 16777215;
                    } else if (TextUtils.equals("Blur wallpaper", charSequence)) {
                        previewColor = -16777216;
                    } else {
                        // Custom color: let the user pick the drawer background color
                        ColorPickerPreference colorPickerPreference = new ColorPickerPreference(this.this$0);
                        colorPickerPreference.setKey("pref_drawer_bg_color");
                        colorPickerPreference.alphaSliderEnabled = true;
                        colorPickerPreference.hexValueEnabled = true;
                        // The picker opens showing the stored custom color under key
                        // pref_drawer_bg_color; its listener is attached after the dialog is
                        // shown, which still comes before any choice the user makes.
                        colorPickerPreference.onColorSelected(SettingData.getDrawerCustomBgColor(this.this$0));
                        colorPickerPreference.showPickerDialog();
                        colorPickerPreference.setOnPreferenceChangeListener(new Folder$5$1(this, 1));
                        previewColor = -1;
                    }
                }
                // The style preference can be null when the loaded layout lacks it, so the preview
                // is updated only when it is present.
                if (ABCDrawerPrefActivity.getBgColorStylePref(this.this$0) != null) {
                    ABCDrawerPrefActivity.getBgColorStylePref(this.this$0).setmPreviewColor(previewColor);
                }
                return true;
            default:
                // obj is stored as the animation string with no checks.
                SettingData.setDrawerTransitionAnimation(this.this$0, (String) obj);
                return true;
        }
    }
}
