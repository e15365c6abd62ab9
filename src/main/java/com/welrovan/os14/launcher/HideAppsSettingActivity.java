/*
 * Sends a tap on the hidden-apps item either straight to the app chooser (request 33) or first
 * through the unlock pattern screen (request 1101). A successful unlock then opens the chooser.
 * When the chooser returns OK, its intent_key_apps extra is saved as the new hidden-apps JSON.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.text.TextUtils;

import com.welrovan.os14.launcher.locker.UnlockPatternActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;
import com.welrovan.os14.launcher.util.UIUtil;

/**
 * The hidden-apps setting: "pref_hide_apps" picks the apps to hide (request 33, stored as the hidden-apps JSON),
 * asking the unlock pattern first (1101) when hidden apps are locked and a pattern is stored; the lock switch is prime-only.
 */
public class HideAppsSettingActivity extends BaseSettingActivity implements Preference.OnPreferenceClickListener {
    private TwoStatePreference mLockPref;

    public static TwoStatePreference getLockPref(HideAppsSettingActivity activity) {
        return activity.mLockPref;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.hide_apps_setting_pref);
        findPreference("pref_hide_apps").setOnPreferenceClickListener(this);
        mLockPref = (TwoStatePreference) findPreference("pref_common_lock_hidden_app");
        // Without the unlocked feature, the lock switch only runs the prime prompt. With the
        // feature unlocked, it gets the prime layout and its own click listener.
        if (!UIUtil.isFeatureUnlock(this)) {
            LauncherSetting.setupPrimePreferenceClick(this, mLockPref);
        } else {
            LauncherSetting.setupPrimePreferenceLayout(mLockPref);
            mLockPref.setOnPreferenceClickListener(new ABCDrawerPrefActivity$2(this, 3));
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The pattern is asked for only when the lock is on and a non-empty pattern is stored;
        // with no stored pattern the chooser opens directly.
        if (SettingData.getCommonLockHiddenApp(this) && !TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(this))) {
            UnlockPatternActivity.startUnlockActivity(this, 1101, null, null);
        } else {
            chooseHiddenApps();
        }
        // Returning true tells the preference framework the click was handled.
        return true;
    }

    private void chooseHiddenApps() {
        ABCChoseAppsActivity.startActivityForJsonResult(this, SettingData.getHideAppsJson(this), getString(R.string.pref_hide_apps), 33);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as backing out, does nothing. So an abandoned unlock
        // never opens the chooser, and a cancelled choice leaves the stored JSON as it was.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1101) {
            chooseHiddenApps();
        } else if (requestCode == 33 && data != null) {
            SettingData.setHideAppsJson(this, data.getStringExtra("intent_key_apps"), false);
        }
    }
}
