/*
 * Holds a reference to one CustomizationPickerActivity, fixed at construction.
 */
package app.picker.customization;

import com.android.wallpaper.picker.CustomizationPickerActivity;

public final class PickerActivityHolder {
    public final CustomizationPickerActivity activity;

    public PickerActivityHolder(CustomizationPickerActivity holderActivity) {
        activity = holderActivity;
    }
}
