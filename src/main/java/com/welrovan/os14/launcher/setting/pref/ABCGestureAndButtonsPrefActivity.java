/*
 * Builds the gesture settings screen from an XML resource. Each of the nine gesture preferences is
 * looked up by key and, if found, gets a click listener that calls
 * LauncherSetting.showAppChooserAcivity, and its summary is filled from the stored SettingData
 * value. Seven gestures (the pinch, double tap and two-finger ones) depend on the isCharge flag
 * read from UIUtil.isFeatureUnlock. When it is false they are handed to setupPrimePreferenceClick
 * and their summaries are left alone; when it is true they get setupPrimePreferenceLayout and
 * normal summaries. Summaries are written in onCreate after isCharge is set, again on every
 * onResume, and onDestroy drops the preference references.
 */
package com.welrovan.os14.launcher.setting.pref;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;
import com.umeng.analytics.MobclickAgent;

public class ABCGestureAndButtonsPrefActivity extends BaseSettingActivity {
    public static final int DEFAULT_GESTURE_MODE = 0;
    /**
     * Set from findPreference in onCreate and reset to null in onDestroy; any of them can be null
     * if the XML lacks that key, which is why the listener setup and the summary updates check for
     * null first.
     */
    private Preference pref_guesture_swipe_down;
    private Preference pref_guesture_swipe_up;
    private Preference pref_guesture_pinch_in;
    private Preference pref_guesture_pinch_out;
    private Preference pref_guesture_desktop_double_tap;
    private Preference pref_guesture_two_fingers_up;
    private Preference pref_guesture_two_fingers_down;
    private Preference pref_guesture_two_fingers_rotate_cw;
    private Preference pref_guesture_two_fingers_rotate_ccw;
    /**
     * Stays false until onCreate reaches its assignment, then holds what UIUtil.isFeatureUnlock
     * reported for the rest of the activity's life; setAllGuestureSummary and
     * onPreferenceTreeClick read it to gate the seven non-swipe gestures.
     */
    private boolean isCharge = false;

    /**
     * For each gesture, passes the stored gesture value, a string key, the preference and the
     * shared title array to LauncherSetting.setGuestureSummary. The two swipe gestures are updated
     * whenever their preference exists. The other seven are updated only when isCharge is true, so
     * while it is false they keep whatever summary they already show.
     */
    private void setAllGuestureSummary() {
        // Loaded once per call and shared by every summary update below.
        String[] titles = getResources().getStringArray(R.array.guesture_items);
        if (pref_guesture_swipe_down != null)
            LauncherSetting.setGuestureSummary(ABCGestureAndButtonsPrefActivity.this,
                    SettingData.getGuestureSwipeDown(ABCGestureAndButtonsPrefActivity.this),
                    "pref_guesture_swipe_down_string",
                    pref_guesture_swipe_down, titles);
        if (pref_guesture_swipe_up != null)
            LauncherSetting.setGuestureSummary(ABCGestureAndButtonsPrefActivity.this,
                    SettingData.getGuestureSwipeUp(ABCGestureAndButtonsPrefActivity.this),
                    "pref_guesture_swipe_up_string",
                    pref_guesture_swipe_up, titles);
        // From here on each update also needs isCharge, so with isCharge false these seven are
        // skipped even when the preference exists.
        if (isCharge && pref_guesture_pinch_in != null)
            LauncherSetting.setGuestureSummary(ABCGestureAndButtonsPrefActivity.this,
                    SettingData.getGuesturePinchIn(ABCGestureAndButtonsPrefActivity.this),
                    "pref_guesture_pinch_in_string",
                    pref_guesture_pinch_in, titles);
        if (isCharge && pref_guesture_pinch_out != null)
            LauncherSetting.setGuestureSummary(ABCGestureAndButtonsPrefActivity.this,
                    SettingData.getGuesturePinchOut(ABCGestureAndButtonsPrefActivity.this),
                    "pref_guesture_pinch_out_string",
                    pref_guesture_pinch_out, titles);
        if (isCharge && pref_guesture_desktop_double_tap != null)
            LauncherSetting.setGuestureSummary(ABCGestureAndButtonsPrefActivity.this,
                    SettingData.getGuestureDesktopDoubleTap(ABCGestureAndButtonsPrefActivity.this),
                    "pref_guesture_desktop_double_tap_string",
                    pref_guesture_desktop_double_tap, titles);
        if (isCharge && pref_guesture_two_fingers_up != null)
            LauncherSetting.setGuestureSummary(ABCGestureAndButtonsPrefActivity.this,
                    SettingData.getGuestureTwoFingersUp(ABCGestureAndButtonsPrefActivity.this),
                    "pref_guesture_two_fingers_up_string",
                    pref_guesture_two_fingers_up, titles);
        if (isCharge && pref_guesture_two_fingers_down != null)
            LauncherSetting.setGuestureSummary(ABCGestureAndButtonsPrefActivity.this,
                    SettingData.getGuestureTwoFingersDown(ABCGestureAndButtonsPrefActivity.this),
                    "pref_guesture_two_fingers_down_string",
                    pref_guesture_two_fingers_down, titles);
        if (isCharge && pref_guesture_two_fingers_rotate_ccw != null)
            LauncherSetting.setGuestureSummary(ABCGestureAndButtonsPrefActivity.this,
                    SettingData.getGuestureTwoFingersRotateCCW(ABCGestureAndButtonsPrefActivity.this),
                    "pref_guesture_two_fingers_rotate_ccw_string",
                    pref_guesture_two_fingers_rotate_ccw, titles);
        if (isCharge && pref_guesture_two_fingers_rotate_cw != null)
            LauncherSetting.setGuestureSummary(ABCGestureAndButtonsPrefActivity.this,
                    SettingData.getGuestureTwoFingersRotateCW(ABCGestureAndButtonsPrefActivity.this),
                    "pref_guesture_two_fingers_rotate_cw_string",
                    pref_guesture_two_fingers_rotate_cw, titles);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs in a fixed order: find each preference and attach its listener, read isCharge, apply
     * the locked or unlocked setup to the seven gated gestures, then fill the summaries. isCharge
     * must be assigned before setAllGuestureSummary, or this first pass would skip the gated
     * summaries, because the field starts out false.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the preference hierarchy; findPreference below returns null for any key this
        // resource does not define, and that preference then gets no listener.
        addPreferencesFromResource(R.xml.guesture_buttons_settings);
        pref_guesture_swipe_down = findPreference("pref_guesture_swipe_down");
        if (pref_guesture_swipe_down != null)
            pref_guesture_swipe_down.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                    // Returning false leaves the click unconsumed, so the framework still calls
                    // onPreferenceTreeClick and then starts any intent set on the preference.
                    return false;
                }
            });
        pref_guesture_swipe_up = findPreference("pref_guesture_swipe_up");
        if (pref_guesture_swipe_up != null)
            pref_guesture_swipe_up.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                    return false;
                }
            });
        // Same listener as for the swipe gestures; for this and the six gated gestures below, the
        // branch after isCharge is read runs later and may change how the click is handled.
        pref_guesture_pinch_in = findPreference("pref_guesture_pinch_in");
        if (pref_guesture_pinch_in != null)
            pref_guesture_pinch_in.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                    return false;
                }
            });
        pref_guesture_pinch_out = findPreference("pref_guesture_pinch_out");
        if (pref_guesture_pinch_out != null)
            pref_guesture_pinch_out.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                    return false;
                }
            });
        pref_guesture_desktop_double_tap = findPreference("pref_guesture_desktop_double_tap");
        if (pref_guesture_desktop_double_tap != null)
            pref_guesture_desktop_double_tap.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                    return false;
                }
            });
        pref_guesture_two_fingers_up = findPreference("pref_guesture_two_fingers_up");
        if (pref_guesture_two_fingers_up != null)
            pref_guesture_two_fingers_up.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                    return false;
                }
            });
        pref_guesture_two_fingers_down = findPreference("pref_guesture_two_fingers_down");
        if (pref_guesture_two_fingers_down != null)
            pref_guesture_two_fingers_down.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                    return false;
                }
            });
        pref_guesture_two_fingers_rotate_ccw = findPreference("pref_guesture_two_fingers_rotate_ccw");
        if (pref_guesture_two_fingers_rotate_ccw != null)
            pref_guesture_two_fingers_rotate_ccw.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                    return false;
                }
            });
        pref_guesture_two_fingers_rotate_cw = findPreference("pref_guesture_two_fingers_rotate_cw");
        if (pref_guesture_two_fingers_rotate_cw != null)
            pref_guesture_two_fingers_rotate_cw.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                    return false;
                }
            });
        // Read only after all listeners are attached, so the setup calls below run last. If they
        // set a click listener, it replaces the chooser listener, since a Preference holds only
        // one.
        isCharge = UIUtil.isFeatureUnlock(this);
        if (!isCharge) {
            // Locked branch: only the seven gated gestures are passed on, and the two swipe
            // gestures keep just their chooser listener.
            LauncherSetting.setupPrimePreferenceClick(this, pref_guesture_pinch_in);
            LauncherSetting.setupPrimePreferenceClick(this, pref_guesture_pinch_out);
            LauncherSetting.setupPrimePreferenceClick(this, pref_guesture_desktop_double_tap);
            LauncherSetting.setupPrimePreferenceClick(this, pref_guesture_two_fingers_up);
            LauncherSetting.setupPrimePreferenceClick(this, pref_guesture_two_fingers_down);
            LauncherSetting.setupPrimePreferenceClick(this, pref_guesture_two_fingers_rotate_ccw);
            LauncherSetting.setupPrimePreferenceClick(this, pref_guesture_two_fingers_rotate_cw);
        } else {
            // Unlocked branch: the same seven go to setupPrimePreferenceLayout instead, and the
            // summary pass below fills their summaries because isCharge is now true.
            LauncherSetting.setupPrimePreferenceLayout(pref_guesture_pinch_in);
            LauncherSetting.setupPrimePreferenceLayout(pref_guesture_pinch_out);
            LauncherSetting.setupPrimePreferenceLayout(pref_guesture_desktop_double_tap);
            LauncherSetting.setupPrimePreferenceLayout(pref_guesture_two_fingers_up);
            LauncherSetting.setupPrimePreferenceLayout(pref_guesture_two_fingers_down);
            LauncherSetting.setupPrimePreferenceLayout(pref_guesture_two_fingers_rotate_ccw);
            LauncherSetting.setupPrimePreferenceLayout(pref_guesture_two_fingers_rotate_cw);
        }
        // First summary pass. onResume runs the same method again right after, and on every later
        // return to the foreground.
        setAllGuestureSummary();
    }

    @Override
    public final void onDestroy() {
        // Base teardown runs first. Clearing the references afterwards means any later
        // setAllGuestureSummary call finds them null and updates nothing.
        super.onDestroy();
        pref_guesture_swipe_down = null;
        pref_guesture_swipe_up = null;
        pref_guesture_pinch_in = null;
        pref_guesture_pinch_out = null;
        pref_guesture_desktop_double_tap = null;
        pref_guesture_two_fingers_up = null;
        pref_guesture_two_fingers_down = null;
        pref_guesture_two_fingers_rotate_ccw = null;
        pref_guesture_two_fingers_rotate_cw = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the matching call in onResume so the analytics agent can tell when this
        // screen leaves the foreground.
        MobclickAgent.onPause(this);
    }

    /**
     * Whichever preference was clicked, the click ends in the base implementation, and its return
     * value decides whether the click counts as handled. It is reached only because every chooser
     * listener returns false.
     */
    @Deprecated
    @Override
    public final boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        if (isCharge && (preference == pref_guesture_pinch_in ||
                preference == pref_guesture_pinch_out || preference == pref_guesture_desktop_double_tap
                || preference == pref_guesture_two_fingers_up || preference == pref_guesture_two_fingers_down
                || preference == pref_guesture_two_fingers_rotate_ccw || preference == pref_guesture_two_fingers_rotate_cw)) {
            preference.getKey();
            preference.getContext();
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes every summary each time the screen returns, so a gesture value stored while
        // another screen was on top is shown; the analytics agent is then told the screen resumed.
        setAllGuestureSummary();
        MobclickAgent.onResume(this);
    }
}
