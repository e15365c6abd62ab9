/*
 * Reacts to a colour preference change in one of two ways, chosen by mode. Mode 0 treats the
 * listener as a DelayedLongPressRunnable, writes the new colour into its adapter's GridData stroke
 * and refreshes the preview. Any other mode treats the listener as the wallpaper picker activity:
 * it stores the colour, tints the preview view if there is one and broadcasts the change within
 * the app's own package.
 */
package app.theme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.wallpaperpicker.WallpaperPickerActivity;

public final class ColorPreferenceListener implements Preference.OnPreferenceChangeListener {

    public final int mode;
    public final View.OnClickListener listener;

    public ColorPreferenceListener(int mode, View.OnClickListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object o) {
        switch (mode) {
            case 0:
                OptionAdapter adapter = (OptionAdapter) ((DelayedLongPressRunnable) listener).adapter;
                ((GridData) adapter.host).stroke.strokeColor = (Integer) o;
                GridData.refreshPreview((GridData) adapter.host);
                // Returning false keeps the preference from saving the value itself, so the colour
                // lives only in the grid's stroke.
                return false;
            default:
                WallpaperPickerActivity wallpaperPickerActivity = (WallpaperPickerActivity) listener;
                int intValue = (Integer) o;
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(wallpaperPickerActivity.getApplicationContext()).edit();
                edit.putInt("pref_desktop_kk_color_wallpaper", intValue);
                edit.commit();
                View previewView = wallpaperPickerActivity.wallpaperPreview;
                if (previewView != null) {
                    previewView.setBackgroundColor(intValue);
                }
                Intent intent = new Intent("action_update_color_wallpaper");
                intent.putExtra("action_update_color_wallpaper_intent_key", intValue);
                // Limiting the broadcast to this package keeps it inside the app.
                intent.setPackage(wallpaperPickerActivity.getPackageName());
                wallpaperPickerActivity.sendBroadcast(intent);
                // Returning true lets the preference record the new value as well.
                return true;
        }
    }
}
