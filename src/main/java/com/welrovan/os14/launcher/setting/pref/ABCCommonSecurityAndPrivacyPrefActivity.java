/*
 * Builds the security and privacy settings screen from common_security_privacy_pref and keeps four
 * two-state preferences in fields. It attaches click listeners that hand off to other activities
 * by request code. The inner listeners pick a branch from a mode number set in onCreate, and often
 * ask for the stored unlock pattern first. onActivityResult then finishes those flows: an OK
 * result for 1101 opens the hidden apps, and one for 1107 turns app lock on and opens the app
 * chooser. Results for 68 and 71 store app lists in SettingData, and the cached fields are cleared
 * in onDestroy.
 */
package com.welrovan.os14.launcher.setting.pref;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.preference.TwoStatePreference;
import android.text.TextUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.ABCChoseAppsActivity;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.hide.HideAppsShowActivity;
import com.welrovan.os14.launcher.locker.ChooseLockPattern;
import com.welrovan.os14.launcher.locker.UnlockPatternActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;
import com.umeng.analytics.MobclickAgent;

import prefs.PreferenceHelper;

public class ABCCommonSecurityAndPrivacyPrefActivity extends BaseSettingActivity {
    public static final int DEFAULT_MODE3;
    /**
     * Looked up by key in onCreate and set to null in onDestroy. A lookup yields null when the XML
     * lacks the key, so onCreate checks the three toggles before passing them to LauncherSetting.
     */
    private CheckBoxPreference pref_common_enable_app_lock;
    private TwoStatePreference pref_common_enable_private_folder;
    private TwoStatePreference pref_common_lock_hidden_app;
    private CheckBoxPreference pref_fingerprint_enable;

    // Unchecks the fingerprint preference and shows a hint when no fingerprint is enrolled.
    public class FingerprintPrefClickListener implements Preference.OnPreferenceClickListener {
        /**
         * Read once in onCreate, so a fingerprint enrolled while this screen is open is not seen
         * until the screen is created again.
         */
        final boolean hasEnrolledFingerprints;

        public FingerprintPrefClickListener(boolean hasEnrolledFingerprints) {
            this.hasEnrolledFingerprints = hasEnrolledFingerprints;
        }

        @Override
        public final boolean onPreferenceClick(Preference preference) {
            // Returning true marks the click as handled, so the checkbox keeps the new state that
            // the preference's own click already gave it.
            if (hasEnrolledFingerprints) {
                return true;
            }
            ABCCommonSecurityAndPrivacyPrefActivity activity = ABCCommonSecurityAndPrivacyPrefActivity.this;
            // The two-state preference has already flipped its check before this listener runs, so
            // it is forced back off. The dialog then explains why, and returning false leaves the
            // click unhandled here.
            getFingerprintEnablePref(activity).setChecked(false);
            // The negative button has no listener, so it only closes the dialog.
            new MaterialAlertDialogBuilder(activity).setMessage(2131952257).setPositiveButton(2131953960, new FingerprintDialogClickListener(this)).setNegativeButton(2131951842, null).show();
            return false;
        }
    }

    // Mode 0 changes the unlock pattern, any other mode opens the hidden apps.
    public class PatternPrefClickListener implements Preference.OnPreferenceClickListener {
        /**
         * onCreate passes 0 for the change-pattern preference and 1 for the hide-apps preference.
         */
        public final int mode;

        public PatternPrefClickListener(int mode) {
            this.mode = mode;
        }

        @Override
        public final boolean onPreferenceClick(Preference preference) {
            ABCCommonSecurityAndPrivacyPrefActivity activity = ABCCommonSecurityAndPrivacyPrefActivity.this;
            switch (this.mode) {
                case 0:
                    CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                    // Request code 1100 has no branch in onActivityResult, so its result goes only
                    // to the base class.
                    ChooseLockPattern.startChooseLockActivity(activity, 1100);
                    return true;
                default:
                    int i = ABCCommonSecurityAndPrivacyPrefActivity.DEFAULT_MODE3;
                    // The unlock step is taken only when hiding is locked and a pattern is stored.
                    // For example, lock on with a saved pattern starts the unlock screen with
                    // 1101, and onActivityResult opens the hidden apps after RESULT_OK. Lock on
                    // with an empty pattern, or lock off, opens them at once with 1001.
                    if (SettingData.getCommonLockHiddenApp(activity)) {
                        if (!TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(activity))) {
                            UnlockPatternActivity.startUnlockActivity(activity, 1101, null, null);
                        } else {
                            HideAppsShowActivity.startActivity(activity, 1001);
                        }
                    } else {
                        HideAppsShowActivity.startActivity(activity, 1001);
                    }
                    // Unlike mode 0, this branch returns false, so the click is not marked handled
                    // and the preference framework goes on with its default click handling.
                    return false;
            }
        }
    }

    // Mode 0 selects the locked applications, any other mode opens the app lock.
    public class AppsPrefClickListener implements Preference.OnPreferenceClickListener {
        /**
         * onCreate passes 0 for the select-application preference and 1 for the app-lock
         * preference.
         */
        public final int mode;

        public AppsPrefClickListener(int mode) {
            this.mode = mode;
        }

        @Override
        public final boolean onPreferenceClick(Preference preference) {
            ABCCommonSecurityAndPrivacyPrefActivity activity = ABCCommonSecurityAndPrivacyPrefActivity.this;
            switch (this.mode) {
                case 0:
                    CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                    // The stored selection string is turned into a component list so the chooser
                    // opens with the current picks. Its result comes back under request code 68,
                    // which onActivityResult saves.
                    ABCChoseAppsActivity.startActivityForComponentNameResult(activity, UIUtil.getComponentNameList(SettingData.getCommonSelectApplication(activity)), "com.welrovan.os14.launcher;", activity.getString(2131953041), 68);
                    return true;
                default:
                    CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                    int i = ABCCommonSecurityAndPrivacyPrefActivity.DEFAULT_MODE3;
                    // A stored app-lock pattern must be confirmed first: the unlock screen returns
                    // under 1107, and only a RESULT_OK there enables app lock and opens the
                    // chooser. With no pattern stored, a notice dialog with code 102 is shown
                    // instead.
                    if (!TextUtils.isEmpty(SettingData.getAppLockUnlockPattern(activity))) {
                        UnlockPatternActivity.startUnlockActivity(activity, 1107, null, null);
                    } else {
                        LauncherSetting.showNoticesPrefDialog(activity, 102);
                    }
                    return true;
            }
        }
    }

    static {
        DEFAULT_MODE3 = 0;
    }

    /**
     * Static accessor the fingerprint listener uses to reach the private field; it returns null
     * once onDestroy has run.
     */
    public static CheckBoxPreference getFingerprintEnablePref(ABCCommonSecurityAndPrivacyPrefActivity frag) {
        return frag.pref_fingerprint_enable;
    }

    public static void startPrefActivity(Context context) {
        context.startActivity(new Intent(context, ABCCommonSecurityAndPrivacyPrefActivity.class));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // -1 is Activity.RESULT_OK, so the unlock codes 1101 and 1107 act only on success.
        if (i2 == -1) {
            if (i == 1101) {
                // Returning here skips the base class call at the end for a successful 1101.
                HideAppsShowActivity.startActivity(this, 1001);
                return;
            } else if (i == 1107) {
                // App lock is saved as enabled before the chooser opens, so it stays on even if
                // the choice is then cancelled. After this branch the 68 and 71 checks fail and
                // only super runs.
                PreferenceHelper.getInstance(this).putBoolean(PreferenceHelper.getPrefName(this), "pref_common_enable_app_lock", true);
                ABCChoseAppsActivity.startActivityForComponentNameResult(this, UIUtil.getComponentNameList(SettingData.getCommonSelectApplication(this)), "com.welrovan.os14.launcher;", getString(2131953041), 68);
            }
        }
        // Code 68 is stored for any result code; only a null intent leaves the saved selection
        // unchanged. Any exception from saving is printed and swallowed.
        if (i == 68) {
            if (intent != null) {
                String stringExtra = intent.getStringExtra("intent_key_apps");
                try {
                    SettingData.setCommonSelectApplication(this, stringExtra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (i == 71 && i2 == -1) {
            SettingData.setCommonSetHiddenAppsForGuestMode(this, intent.getStringExtra("intent_key_apps"));
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Set to false on every failure path, so a check that fails is treated like having no
        // enrolled fingerprint.
        boolean hasEnrolledFingerprints;
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.common_security_privacy_pref);
        this.pref_common_lock_hidden_app = (TwoStatePreference) findPreference("pref_common_lock_hidden_app");
        this.pref_common_enable_app_lock = (CheckBoxPreference) findPreference("pref_common_enable_app_lock");
        this.pref_common_enable_private_folder = (TwoStatePreference) findPreference("pref_common_enable_private_folder");
        this.pref_fingerprint_enable = (CheckBoxPreference) findPreference("pref_fingerprint_enable");

        // When ATLEAST_MARSHMALLOW is false, the fingerprint preference is removed from pref_base
        // and gets no listener, though the field still points to it.
        if (!Utilities.ATLEAST_MARSHMALLOW) {
            PreferenceGroup pref_base = (PreferenceGroup) findPreference("pref_base");
            Preference preference = findPreference("pref_fingerprint_enable");
            pref_base.removePreference(preference);
        } else {
            try {
                // FingerprintManager and getSystemService(Class) exist only from API 23, hence the
                // extra SDK check. A null manager or any thrown exception counts as no enrolled
                // fingerprint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
                    hasEnrolledFingerprints = fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
                } else {
                    hasEnrolledFingerprints = false;
                }
            } catch (Exception unused) {
                hasEnrolledFingerprints = false;
            }
            // Clears a stored checked state when no fingerprint is enrolled, so the screen does
            // not open with it on in that case.
            if (!hasEnrolledFingerprints) {
                this.pref_fingerprint_enable.setChecked(false);
            }
            // The listener gets this same snapshot and uses only that value on each click, without
            // checking again.
            this.pref_fingerprint_enable.setOnPreferenceClickListener(new FingerprintPrefClickListener(hasEnrolledFingerprints));
        }

        Preference preference2 = findPreference("pref_common_change_unlock_pattern");
        // Each listener is attached only when its key exists in the loaded XML. Modes 0 and 1
        // choose the branch inside the shared listener classes.
        if (preference2 != null) {
            preference2.setOnPreferenceClickListener(new PatternPrefClickListener(0));
        }
        Preference preference3 = findPreference("pref_common_select_application");
        if (preference3 != null) {
            preference3.setOnPreferenceClickListener(new AppsPrefClickListener(0));
        }
        Preference preference4 = findPreference("pref_hide_apps");
        if (preference4 != null) {
            preference4.setOnPreferenceClickListener(new PatternPrefClickListener(1));
        }
        Preference preference5 = findPreference("pref_app_lock");
        if (preference5 != null) {
            preference5.setOnPreferenceClickListener(new AppsPrefClickListener(1));
        }
        // Without the feature unlocked, the app-lock entry and the three toggles get the prime
        // click handling, and the method returns before the layout calls. With it unlocked, only
        // the three toggles get setupPrimePreferenceLayout.
        if (!UIUtil.isFeatureUnlock(this)) {
            LauncherSetting.setupPrimePreferenceClick(this, preference5); // its pattern flow turns the prime app lock on
            TwoStatePreference twoStatePreference = this.pref_common_lock_hidden_app;
            if (twoStatePreference != null) {
                LauncherSetting.setupPrimePreferenceClick(this, twoStatePreference);
            }
            CheckBoxPreference checkBoxPreference = this.pref_common_enable_app_lock;
            if (checkBoxPreference != null) {
                LauncherSetting.setupPrimePreferenceClick(this, checkBoxPreference);
            }
            TwoStatePreference twoStatePreference2 = this.pref_common_enable_private_folder;
            if (twoStatePreference2 != null) {
                LauncherSetting.setupPrimePreferenceClick(this, twoStatePreference2);
                return;
            }
            return;
        }
        LauncherSetting.setupPrimePreferenceLayout(this.pref_common_lock_hidden_app);
        LauncherSetting.setupPrimePreferenceLayout(this.pref_common_enable_app_lock);
        LauncherSetting.setupPrimePreferenceLayout(this.pref_common_enable_private_folder);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropped after super, so later calls to getFingerprintEnablePref yield null.
        this.pref_common_lock_hidden_app = null;
        this.pref_common_enable_app_lock = null;
        this.pref_common_enable_private_folder = null;
        this.pref_fingerprint_enable = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume so the analytics library can track each
        // foreground period of this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    @Deprecated
    public final boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        if (preference == this.pref_common_lock_hidden_app || preference == this.pref_common_enable_app_lock || preference == this.pref_common_enable_private_folder) {
            preference.getKey();
            preference.getContext();
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
