/*
 * Opens the desktop screen the way the settings list does, then clicks its icon-size and
 * label-size rows and inspects the dialog each row shows. The click helper calls the row's click
 * listener directly and then takes whatever dialog was shown last, so each dialog has to be read
 * before the next click shows another.
 */
package com.welrovan.os14.launcher.setting.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.Preference;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.os14.launcher.IconScaleSeekBar;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.LauncherSettingsRowsTest;
import com.welrovan.os14.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The desktop settings screen: its title and the icon-size and label-size dialogs, each with its size slider. */
@RunWith(RobolectricTestRunner.class)
public class DesktopPrefActivityTest {
    /**
     * Precondition: the row must have a click listener set, since the listener is called directly
     * rather than through the list.
     */
    private static AlertDialog click(DesktopPrefActivity screen, String key) {
        Preference pref = screen.findPreference(key);
        pref.getOnPreferenceClickListener().onPreferenceClick(pref);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the title from the AppCompat dialog's own title view, so this only works for androidx
     * AlertDialogs.
     */
    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void sizeDialogsShowTheirTitleAndSlider() {
        LauncherSetting setting = LauncherSettingsRowsTest.settings();
        LauncherSettingsRowsTest.tap(setting, "pref_desktop");
        DesktopPrefActivity screen = LauncherSettingsRowsTest.open(DesktopPrefActivity.class, setting);
        assertEquals("Desktop", screen.mToolbar.getTitle().toString());

        AlertDialog icons = click(screen, "pref_desktop_icon_scale");
        assertEquals("Icon size", title(icons));
        assertTrue(icons.findViewById(R.id.seekBar) instanceof IconScaleSeekBar);
        // Dismissed before the next click so only one dialog is open when the label row's dialog
        // is fetched.
        icons.dismiss();

        AlertDialog labels = click(screen, "pref_desktop_text_size");
        assertEquals("Label size", title(labels));
        assertTrue(labels.findViewById(R.id.seekBar) instanceof IconScaleSeekBar);
    }
}
