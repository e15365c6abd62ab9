/*
 * Provides a settings screen base on the platform PreferenceFragment. It inflates a shared layout,
 * takes its title from the fragment arguments and keeps the host activity as mContext. Clicks on
 * preferences that name a fragment go to the activity when it implements
 * OnPreferenceStartFragmentCallback.
 */
package com.solririo.preferencelib.fragments;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

@Keep
public class BasePreferenceFragment extends PreferenceFragment {


    protected final Preference.OnPreferenceChangeListener CN = new FragmentChangeListener();
    protected Preference.OnPreferenceClickListener declared = new com.welrovan.os14.launcher.LauncherSettingNoopClickListener();
    public Context mContext;
    public String getTitle() {
        // A non-empty ':android:show_fragment_title' argument becomes the title. Missing arguments
        // or a null or empty string fall back to the settings string resource.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String nav_bar = arguments.getString(":android:show_fragment_title");
            if (!TextUtils.isEmpty(nav_bar)) {
                return nav_bar;
            }
        }
        return getString(R.string.settings);
    }
    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // mContext stays null until onCreate has run.
        this.mContext = getActivity();

    }
    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {

        // attachToRoot is false, so the container adds the returned view itself.
        return paramLayoutInflater.inflate(R.layout.base_preference_fragment, paramViewGroup, false);
    }
    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen paramPreferenceScreen, Preference paramPreference) {
        // Only preferences with a fragment set go to the activity, and its answer becomes this
        // method's result. Everything else gets the default handling.
        if ((paramPreference.getFragment() != null) && ((getActivity() instanceof OnPreferenceStartFragmentCallback)))
            return ((OnPreferenceStartFragmentCallback)getActivity()).onPreferenceStartFragment(this, paramPreference);
        return super.onPreferenceTreeClick(paramPreferenceScreen, paramPreference);
    }
}
