/*
 * Applies the new stroke colour from a preference change to the GridData behind the owner's
 * adapter and refreshes its preview. Returning false keeps the preference from saving the value
 * itself.
 */
package app.theme;

import android.preference.Preference;

public final class StrokeColorListener implements Preference.OnPreferenceChangeListener {
    public final DelayedLongPressRunnable owner;

    public StrokeColorListener(DelayedLongPressRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object o) {
        OptionAdapter adapter = (OptionAdapter) owner.adapter;
        ((GridData) adapter.host).stroke.strokeColor = ((Integer) o).intValue();
        GridData.refreshPreview((GridData) adapter.host);
        return false;
    }
}
