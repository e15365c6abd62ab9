package com.welrovan.os14.launcher.setting.pref;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * The drawer's sort choice (0 by name, 1 newest first, 2 oldest first, 3 the user's own order), stored as the int
 * that the drawer reads; the drawer sorts again on its next refresh (pref_apps_sort_changed).
 */
public class DrawerSortPreference extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.drawer_sort_pref);
        ListPreference sort = (ListPreference) findPreference("pref_drawer_sort");
        sort.setValue(String.valueOf(SettingData.getAppsSort(getActivity())));
        sort.setSummary(sort.getEntry());
        sort.setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        ListPreference sort = (ListPreference) preference;
        SettingData.setAppsSort(getActivity(), Integer.parseInt((String) newValue));
        SettingData.setAppsSortChanged(getActivity(), true);
        sort.setSummary(sort.getEntries()[sort.findIndexOfValue((String) newValue)]);
        return true;
    }
}
