package com.welrovan.os14.launcher.setting.pref;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.sub.CustomStatePreference;

import java.util.Calendar;

/**
 * The display settings: the night-mode switch (CustomStatePreference) and its regular schedule. LauncherSetting opens
 * it with request 1112; a change of night mode restarts the screen in the new theme.
 */
public class DisplayPreActivity extends BaseSettingActivity implements Preference.OnPreferenceChangeListener {
    /** The regular schedule's night: from NIGHT_START o'clock to NIGHT_END o'clock. */
    static final int NIGHT_START = 22, NIGHT_END = 7;
    public boolean mNightModeRegular;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.display_pref);
        ((CustomStatePreference) findPreference("pref_night_mode")).setDisplayPreActivity(this);
        Preference regular = findPreference("pref_night_mode_regular");
        mNightModeRegular = regular.getSharedPreferences().getBoolean("pref_night_mode_regular", false);
        regular.setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        mNightModeRegular = (Boolean) newValue;
        // switched on in the schedule's night: night mode goes on now, and this screen shows it
        if (applyRegularSchedule(this, mNightModeRegular)) reStart();
        return true;
    }

    /** Whether now lies in the regular schedule's night. */
    public static boolean isEffectiveTime() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= NIGHT_START || hour < NIGHT_END;
    }

    /**
     * The regular schedule (when regular is on) drives night mode: in its night, night mode is on, unless the user
     * turned it off on this day (the day tag CustomStatePreference stores). The launcher asks at each return to it.
     * Answers whether night mode went on now.
     */
    public static boolean applyRegularSchedule(Context c, boolean regular) {
        if (!regular || !isEffectiveTime() || SettingData.getNightModeEnable(c)
                || SettingData.getNightModeRegularTag(c) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) return false;
        SettingData.setNightModeEnable(c, true);
        return true;
    }

    /** Restarts this screen without animation so that it takes the new night mode; the caller sees RESULT_OK. */
    public void reStart() {
        setResult(RESULT_OK);
        finish();
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }
}
