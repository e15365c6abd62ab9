package com.solririo.preferencelib.fragments;

import android.preference.Preference;

/** The base preference screen's change listener: every new value is taken (stored) as it is. */
public final class FragmentChangeListener implements Preference.OnPreferenceChangeListener {
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
