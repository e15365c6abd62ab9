package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.SeekBar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.gesture.AppChooserActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.ABCGestureAndButtonsPrefActivity;
import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;
import com.welrovan.os14.launcher.util.UIUtil;

/**
 * The main "Launcher settings" screen. Its preferences write the default SharedPreferences under the
 * keys that SettingData reads; the listeners of the screen (LauncherPrefClickListener,
 * LauncherSetting*Listener, ...) reach its state through the statics here.
 */
public class LauncherSetting extends BaseSettingActivity {
    /** Extra naming the preference (or sub-screen) to open first. */
    public static final String EXTRA_SETTING_KEY = "extra_goto_key";
    /** Notification-badge switches of the screen, shared with the listeners that reset them. */
    public static CheckBoxPreference mMissedCallCount;
    public static CheckBoxPreference mUnreadGmailCount;
    public static CheckBoxPreference mUnreadSMSCount;
    /** Set when a change needs the launcher to restart; the launcher is killed when the screen closes. */
    public static boolean mRestartLauncher;

    public Preference tempPreference;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public ListPreference pref_launcher_model;
    private CheckBoxPreference statusBarPref, statusDarkIconPref, notificationBadgePref, overlayTogglePref,
            overlayFeaturePref, popupInfoAppsPref;
    private Preference clipDependentPref, folderGridPref;
    private static Preference stateReceiverPre;
    private ListPreference primaryListPref, secondaryListPref;
    private Animator loopAnimator;
    private Runnable loopRunnable;
    private boolean settingChanged, defaultLauncherRequested;
    private int sizeProgress, limitedSizeProgress, desktopTextProgress, folderTextProgress;

    public static void startLauncherSetting(Context context) {
        startLauncherSetting(context, null, false);
    }

    /** Opens the settings screen, scrolled to the preference or sub-screen named by key. */
    public static void startLauncherSetting(Context context, String key, boolean newTask) {
        Intent intent = new Intent(context, LauncherSetting.class);
        if (key != null) intent.putExtra(EXTRA_SETTING_KEY, key);
        if (newTask || !(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_toolbar_shell);
        addPreferencesFromResource(R.xml.launcher_setting_pref);
        pref_launcher_model = (ListPreference) findPreference("pref_launcher_model");
        if (pref_launcher_model != null) pref_launcher_model.setOnPreferenceChangeListener(new LauncherModelChangeListener(this));
        mMissedCallCount = (CheckBoxPreference) findPreference("pref_more_missed_call_count");
        mUnreadGmailCount = (CheckBoxPreference) findPreference("pref_more_unread_gmail_count");
        mUnreadSMSCount = (CheckBoxPreference) findPreference("pref_more_unread_sms_count");
        statusBarPref = (CheckBoxPreference) findPreference("pref_desktop_show_status_bar");
        statusDarkIconPref = (CheckBoxPreference) findPreference("pref_desktop_status_dark_icon");
        notificationBadgePref = (CheckBoxPreference) findPreference("pref_notification_badge");
        folderGridPref = findPreference("pref_folder_grid_size");
        if (folderGridPref != null && LauncherAppState.getInstance(this).getDynamicGrid() != null) folderGridPref.setSummary(getProfile(this).folderNumRows + " x " + getProfile(this).folderNumColumns);
        setupPrimePreferenceClick(this, findPreference("pref_prime"));
        // the toolbar's prime button, and its back arrow that leaves the settings
        findViewById(R.id.settings_prime_button).setVisibility(android.view.View.VISIBLE);
        findViewById(R.id.settings_prime_button).setOnClickListener(new LauncherSettingActionClickListener(this, 0));
        if (mToolbar != null) mToolbar.setNavigationOnClickListener(new LauncherSettingActionClickListener(this, 1));
        click("pref_share", new ShareAppClickListener(this));
        click("gesture", p -> {
            startActivity(new Intent(this, ABCGestureAndButtonsPrefActivity.class));
            return true;
        });
        click("pref_folder_grid_size", p -> {
            showConfigDialog(this, this);
            return true;
        });
        click("pref_search_bar", new PersistentSearchBarClickListener(this, (CheckBoxPreference) findPreference("pref_search_bar")));
        // The control center needs draw-over-apps (toggle listener 0); checked, it starts at once.
        overlayTogglePref = (CheckBoxPreference) findPreference("pref_enable_control_center");
        overlayTogglePref.setOnPreferenceChangeListener((p, v) -> {
            boolean accepted = new LauncherSettingToggleChangeListener(this, 0).onPreferenceChange(p, v);
            if (accepted) services.ControlCenterService.apply(this, (Boolean) v);
            return accepted;
        });
        // The notification toolbar draws over other apps too (value change listener 0); checked, its strip starts at once.
        overlayFeaturePref = (CheckBoxPreference) findPreference("pref_common_enable_notification_toolbar");
        overlayFeaturePref.setOnPreferenceChangeListener((p, v) -> {
            boolean accepted = new LauncherSettingValueChangeListener(this, 0).onPreferenceChange(p, v);
            if (accepted) com.welrovan.os14.notificationtoolbar.OverlayService.apply(this, (Boolean) v);
            return accepted;
        });
        click("pref_control_center_button", new LauncherSettingPreferenceClickListener(this, 11));
        click("pref_control_center_controls", new LauncherSettingPreferenceClickListener(this, 12));
        click("pref_store", new LauncherPrefClickListener(this, 11));
        click("pref_feedback", new LauncherPrefClickListener(this, 1));
        click("pref_restore", new LauncherPrefClickListener(this, 3));
        click("pref_backup", new LauncherSettingPreferenceClickListener(this, 3));
        click("pref_folder_text_size", new LauncherPrefClickListener(this, 13));
        click("pref_desktop_show_status_bar", new LauncherPrefClickListener(this, 15));
        click("pref_desktop_status_dark_icon", new LauncherPrefClickListener(this, 16));
        click("pref_notification_badge", new LauncherPrefClickListener(this, 17));
        click("pref_hide_apps", new LauncherPrefClickListener(this, 20));
        click("pref_library", new LauncherPrefClickListener(this, 22));
        click("pref_drawer", new LauncherPrefClickListener(this, 23));
        click("pref_security", new LauncherPrefClickListener(this, 24));
        click("pref_dock_bg", new LauncherSettingPreferenceClickListener(this, 16));
        click("pref_dock_icon_size", new LauncherSettingPreferenceClickListener(this, 17));
        click("pref_rate", new LauncherSettingPreferenceClickListener(this, 27));
        click("pref_display", new LauncherSettingPreferenceClickListener(this, 28));
        click("pref_badge_apps", new LauncherSettingPreferenceClickListener(this, 29));
        click("pref_more_missed_call_count", new LauncherPrefClickListener(this, 8));
        click("pref_more_unread_gmail_count", new LauncherPrefClickListener(this, 9));
        click("pref_more_unread_sms_count", new LauncherSettingPreferenceClickListener(this, 10));
        click("pref_audio_apps", new LauncherPrefClickListener(this, 10));
        click("pref_restart_launcher", new LauncherPrefClickListener(this, 2));
        click("pref_help", new LauncherSettingPreferenceClickListener(this, 0));
        click("pref_sidebar", new LauncherSettingPreferenceClickListener(this, 1));
        click("pref_my_themes", new LauncherSettingPreferenceClickListener(this, 13));
        click("pref_scan_fonts", new LauncherSettingPreferenceClickListener(this, 14));
        click("pref_search_style", new LauncherSettingPreferenceClickListener(this, 19));
        click("pref_exit_launcher", new LauncherSettingPreferenceClickListener(this, 4));
        click("pref_version", new LauncherSettingPreferenceClickListener(this, 24));
        click("pref_contact_us", new LauncherSettingPreferenceClickListener(this, 20));
        click("about", new LauncherSettingAboutClickListener(this, (PreferenceScreen) findPreference("about")));
        change("pref_show_dock_app_label", new LauncherSettingValueChangeListener(this, 3));
        change("pref_set_default_launcher", new LauncherSettingToggleChangeListener(this, 2));
        String key = getIntent().getStringExtra(EXTRA_SETTING_KEY);
        if (key != null) mHandler.post(() -> openRow(key));
    }

    private void change(String key, Preference.OnPreferenceChangeListener listener) {
        Preference p = findPreference(key);
        if (p != null) p.setOnPreferenceChangeListener(listener);
    }

    /** Opens the row (its screen, or what its click does) that the start asked for by key. */
    private void openRow(String key) {
        PreferenceScreen root = getPreferenceScreen();
        for (int i = 0; i < root.getRootAdapter().getCount(); i++) {
            if (root.getRootAdapter().getItem(i) != findPreference(key)) continue;
            root.onItemClick(getListView(), null, i + getListView().getHeaderViewsCount(), i);
            if (findPreference(key) instanceof PreferenceScreen) initDialogActionBar((PreferenceScreen) findPreference(key));
        }
    }

    private void click(String key, Preference.OnPreferenceClickListener listener) {
        Preference p = findPreference(key);
        if (p != null) p.setOnPreferenceClickListener(listener);
    }

    /** 33: the hidden apps ticked in the chooser; 1102: the pattern for the security screen is set or entered. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == 33 && data != null) SettingData.setHideAppsJson(this, data.getStringExtra("intent_key_apps"), false);
        if (requestCode == 1102) com.welrovan.os14.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity.startPrefActivity(this);
    }

    /** Gives a nested preference screen's dialog the window look of this screen. */
    public void initDialogActionBar(PreferenceScreen screen) {
        if (screen != null && screen.getDialog() != null && screen.getDialog().getWindow() != null) {
            screen.getDialog().getWindow().setStatusBarColor(getWindow().getStatusBarColor());
        }
    }

    /**
     * Lists the desktop layout backups (taken before a grid change or a tidy, or named in the backup row), newest
     * first; the one picked is put back, and the launcher starts again with it when the settings close.
     */
    public void createRestoreDialog() {
        com.welrovan.os14.launcher.backup.LayoutBackupManager backups = new com.welrovan.os14.launcher.backup.LayoutBackupManager(this, 0);
        java.util.List<com.welrovan.os14.launcher.backup.BackupInfo> list = backups.getBackups();
        String[] labels = new String[list.size()];
        for (int i = 0; i < labels.length; i++) {
            com.welrovan.os14.launcher.backup.BackupInfo backup = list.get(i);
            String date = java.text.DateFormat.getDateTimeInstance().format(new java.util.Date(backup.getTimestamp()));
            // a backup kept from the backup row is listed under the name typed there
            labels[i] = backup.isAuto() ? getString(R.string.layout_backup_entry, date, backup.getItemCount())
                    : getString(R.string.layout_backup_named_entry, backup.getId(), date, backup.getItemCount());
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this).setTitle(R.string.pref_restore_title).setNegativeButton(android.R.string.cancel, null);
        if (list.isEmpty()) builder.setMessage(R.string.layout_backup_none);
        else builder.setItems(labels, (dialog, which) -> {
            backups.restoreBackup(list.get(which).getId());
            markSettingChanged(this);
        });
        builder.show();
    }

    /**
     * Back from the draw-over-apps page with the permission given: the row that waited for it is checked (its change
     * runs as a tap would), and a dialog tells so; closing it leaves the settings for the desktop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Preference waiting = stateReceiverPre;
        if (!(waiting instanceof CheckBoxPreference) || ((CheckBoxPreference) waiting).isChecked() || !Settings.canDrawOverlays(this)) return;
        if (waiting.getOnPreferenceChangeListener().onPreferenceChange(waiting, true)) ((CheckBoxPreference) waiting).setChecked(true);
        android.app.Dialog done = new android.app.Dialog(this);
        done.setContentView(R.layout.settings_permission_done_dialog);
        done.findViewById(R.id.permission_done_close).setOnClickListener(new LauncherSettingCloseClickListener(this, done));
        done.findViewById(R.id.permission_done_ok).setOnClickListener(new LauncherSettingDismissClickListener(this, done));
        done.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        stateReceiverPre = null;
        if (mMissedCallCount == findPreference("pref_more_missed_call_count")) mMissedCallCount = null;
        if (mUnreadGmailCount == findPreference("pref_more_unread_gmail_count")) mUnreadGmailCount = null;
        if (mUnreadSMSCount == findPreference("pref_more_unread_sms_count")) mUnreadSMSCount = null;
        if (mRestartLauncher) {
            mRestartLauncher = false;
            new LauncherSettingRunnable(this, 1).run();
        }
    }

    // ---- default launcher

    public static boolean isDefaultLauncher(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null && context.getPackageName().equals(info.activityInfo.packageName);
    }

    /** Opens the system's choice of home app, so the user can pick this launcher. */
    public static void makeDefaultLauncherPre(Context context) {
        Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void setDefaultLauncherRequested(LauncherSetting setting, boolean requested) {
        setting.defaultLauncherRequested = requested;
    }

    // ---- prime

    /** Prime (all features) is bought. */
    public static boolean isPrimeUnlocked(Context context) {
        return UIUtil.isPrimeUser(context);
    }

    /**
     * For a prime-only preference while the features are locked: a click opens the prime screen and
     * no change of the preference is kept.
     */
    public static void setupPrimePreferenceClick(Activity activity, Preference preference) {
        if (preference == null) return;
        preference.setOnPreferenceClickListener(p -> {
            activity.startActivity(new Intent().setClassName(activity, "com.welrovan.os14.launcher.ABCPrimeFeaturesPrefActivity"));
            return true;
        });
        preference.setOnPreferenceChangeListener((p, v) -> UIUtil.isFeatureUnlock(activity));
    }

    /** Marks a prime-only preference with the prime badge. */
    public static void setupPrimePreferenceLayout(Preference preference) {
        if (preference != null) preference.setWidgetLayoutResource(R.layout.pref_prime_widget);
    }

    // ---- gestures

    /** Lets the user pick the app or action for the gesture preference; the chooser answers with its key. */
    public static void showAppChooserAcivity(Activity activity, Preference preference) {
        Intent intent = new Intent(activity, AppChooserActivity.class);
        intent.putExtra(AppChooserActivity.EXTRA_PREF_KEY, preference.getKey());
        activity.startActivityForResult(intent, AppChooserActivity.REQUEST_CODE);
    }

    /**
     * The summary of a gesture preference: the action's title for a built-in action (value is its
     * index), else the label of the app stored under key (an intent URI).
     */
    public static void setGuestureSummary(Activity activity, String value, String key, Preference preference, String[] titles) {
        int action = UIUtil.switchGuestureStringToInt(value);
        if (action >= 0 && action < titles.length) {
            preference.setSummary(titles[action]);
            return;
        }
        String uri = activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).getString(key, "");
        try {
            Intent intent = Intent.parseUri(uri, 0);
            ResolveInfo info = activity.getPackageManager().resolveActivity(intent, 0);
            preference.setSummary(info != null ? info.loadLabel(activity.getPackageManager()) : "");
        } catch (Exception e) {
            preference.setSummary("");
        }
    }

    // ---- preferences of the screen

    public static CheckBoxPreference getStatusBarPref(LauncherSetting s) { return s.statusBarPref; }
    public static CheckBoxPreference getStatusDarkIconPref(LauncherSetting s) { return s.statusDarkIconPref; }
    public static CheckBoxPreference getNotificationBadgePref(LauncherSetting s) { return s.notificationBadgePref; }
    public static CheckBoxPreference getOverlayTogglePreference(LauncherSetting s) { return s.overlayTogglePref; }
    public static CheckBoxPreference getOverlayFeaturePreference(LauncherSetting s) { return s.overlayFeaturePref; }
    public static CheckBoxPreference getPopupInfoAppsPreference(LauncherSetting s) { return s.popupInfoAppsPref; }
    public static Preference getClipDependentPreference(LauncherSetting s) { return s.clipDependentPref; }
    /** The preference a state change (e.g. a granted permission) is delivered to, while one waits. */
    public static Preference getStateReceiverPre() { return stateReceiverPre; }
    public static Preference getFolderGridPref(LauncherSetting s) { return s.folderGridPref; }
    public static ListPreference getPrimaryListPreference(LauncherSetting s) { return s.primaryListPref; }
    public static ListPreference getSecondaryListPreference(LauncherSetting s) { return s.secondaryListPref; }
    public static Animator getLoopAnimator(LauncherSetting s) { return s.loopAnimator; }
    public static Runnable getLoopRunnable(LauncherSetting s) { return s.loopRunnable; }

    public static DeviceProfile getProfile(LauncherSetting s) {
        return LauncherAppState.getInstance(s).getDynamicGrid().getDeviceProfile();
    }

    /** A change that the launcher reads at its start (sizes, dock): it starts again when the settings close. */
    public static void markSettingChanged(LauncherSetting s) {
        s.settingChanged = true;
        mRestartLauncher = true;
    }

    /**
     * Draw-over-apps is needed and not granted: explains it; OK opens its system page while the row waits for it
     * (IconConfigClickListener 0), cancel or a key leaves the row off.
     */
    public static boolean showDrawOverPermissionDialogTips(LauncherSetting s) {
        if (Settings.canDrawOverlays(s)) return false;
        new MaterialAlertDialogBuilder(s).setMessage(R.string.draw_over_permission_tips)
                .setPositiveButton(android.R.string.ok, new IconConfigClickListener(s, null, s, 0))
                .setNegativeButton(android.R.string.cancel, new NotificationAccessClickListener(s, 1))
                .setOnKeyListener(new SettingKeyListener(s)).show();
        return true;
    }

    /** Explains why a lock pattern is needed first (101 hidden apps, 102 app lock) and offers to set one. */
    public static void showNoticesPrefDialog(Activity activity, int which) {
        new MaterialAlertDialogBuilder(activity).setMessage(which == 102 ? R.string.notice_app_lock_pattern : R.string.notice_hide_apps_pattern)
                .setPositiveButton(android.R.string.ok, new LockPatternChooserClickListener(activity, which))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** The list of a ListPreference as a single-choice dialog; the choice is stored as its value. */
    public static void showListDialog(LauncherSetting s, Activity activity, ListPreference pref) {
        if (pref == null) return;
        new MaterialAlertDialogBuilder(activity).setTitle(pref.getTitle())
                .setSingleChoiceItems(pref.getEntries(), pref.findIndexOfValue(pref.getValue()), (d, which) -> {
                    String value = pref.getEntryValues()[which].toString();
                    Preference.OnPreferenceChangeListener l = pref.getOnPreferenceChangeListener();
                    if (l == null || l.onPreferenceChange(pref, value)) pref.setValue(value);
                    d.dismiss();
                }).show();
    }

    /** The folder grid choice (3, 4 or 5 rows of 3). */
    public static void showConfigDialog(LauncherSetting s, Activity activity) {
        DeviceProfile profile = getProfile(s);
        new MaterialAlertDialogBuilder(activity).setTitle(R.string.pref_folder_grid_size)
                .setSingleChoiceItems(new CharSequence[]{"3 x 3", "4 x 3", "5 x 3"}, profile.folderNumRows - 3,
                        new FolderGridDialogListener(s, activity)).show();
    }

    public static void rate(LauncherSetting s) {
        UIUtil.gotoGooglePlay(s, s.getPackageName());
    }

    /** Leaving for the theme store: the settings screen is done. */
    public static void prepareStoreLaunch(LauncherSetting s) {
        s.finish();
    }

    /** Leaves the settings and shows the launcher (home). */
    public static void handleSettingAction(LauncherSetting s, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(activity.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        s.finish();
    }

    public static void handleDialogKey(LauncherSetting s) {
        if (s.tempPreference instanceof CheckBoxPreference) ((CheckBoxPreference) s.tempPreference).setChecked(false);
    }

    /** A declined permission dialog: the preference waiting for it stays off. */
    public static void handleDialogClick(LauncherSetting s, DialogInterface dialog) {
        handleDialogKey(s);
        dialog.dismiss();
    }

    /** The permission dialog's OK: the row (pref, else the one the dialog was shown for) waits while its system page is open. */
    public static void onPreferenceDialogClick(LauncherSetting s, Preference pref, Activity activity, DialogInterface dialog) {
        if (pref != null) s.tempPreference = pref;
        stateReceiverPre = s.tempPreference;
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
        dialog.dismiss();
    }

    /** The dock icon size dialog (seek bar) is confirmed. */
    public static void onActivityDialogChoice(LauncherSetting s, Activity activity, DialogInterface dialog) {
        SettingData.setDockIconSize(activity, getIconProgress(findSeekBar(dialog)) / 100f);
        markSettingChanged(s);
    }

    /** The desktop label size dialog is confirmed. */
    public static void onActivityDialogAction(LauncherSetting s, Activity activity, DialogInterface dialog) {
        SettingData.setDesktopTextSize(activity, getTitleTextPercent(findSeekBar(dialog)) / 100f);
        markSettingChanged(s);
    }

    /** The folder label size dialog is confirmed. */
    public static void onActivityDialogButton(LauncherSetting s, Activity activity, DialogInterface dialog) {
        SettingData.setFolderTextSize(activity, getTitleTextPercent(findSeekBar(dialog)) / 100f);
        markSettingChanged(s);
    }

    private static SeekBar findSeekBar(DialogInterface dialog) {
        return ((android.app.Dialog) dialog).getWindow().getDecorView().findViewById(R.id.seekBar);
    }

    /** The settings screen is shown: starts the preview loop if it has one. */
    public static void onViewReady(LauncherSetting s) {
        if (s.loopRunnable != null) s.mHandler.post(s.loopRunnable);
    }

    // ---- seek bars: the position is the percentage itself, never below 50

    public static int getIconProgress(SeekBar seekBar) {
        return Math.max(50, seekBar.getProgress());
    }

    public static int getIconProgress(SeekBar seekBar, int percent) {
        return Math.min(seekBar.getMax(), Math.max(0, percent));
    }

    public static int getTitleTextPercent(SeekBar seekBar) {
        return getIconProgress(seekBar);
    }

    public static int getTitleProgress(SeekBar seekBar, int percent) {
        return getIconProgress(seekBar, percent);
    }

    /** Snaps the position to the nearest of steps equal parts; near either end it goes to 0 or max. */
    public static int getStanderProgress(SeekBar seekBar, int steps) {
        int part = seekBar.getMax() / steps;
        int progress = (seekBar.getProgress() + part / 2) / part * seekBar.getMax() / steps;
        if (progress <= part / 2) return 0;
        return progress > seekBar.getMax() - part / 2 ? seekBar.getMax() : progress;
    }

    /** As getStanderProgress, but never below the first step. */
    public static int getStanderProgressLimited(Context context, SeekBar seekBar, int steps) {
        return Math.max(seekBar.getMax() / steps, getStanderProgress(seekBar, steps));
    }

    public static int getTextSizeSteps(LauncherSetting s) { return 10; }
    public static int getSizeSteps(LauncherSetting s) { return 8; }
    public static int getSizeProgress(LauncherSetting s) { return s.sizeProgress; }
    public static void setSizeProgress(LauncherSetting s, int v) { s.sizeProgress = v; }
    public static int getLimitedSizeProgress(LauncherSetting s) { return s.limitedSizeProgress; }
    public static void setLimitedSizeProgress(LauncherSetting s, int v) { s.limitedSizeProgress = v; }
    public static int getDesktopTextProgress(LauncherSetting s) { return s.desktopTextProgress; }
    public static void setDesktopTextProgress(LauncherSetting s, int v) { s.desktopTextProgress = v; }
    public static int getFolderTextProgress(LauncherSetting s) { return s.folderTextProgress; }
    public static void setFolderTextProgress(LauncherSetting s, int v) { s.folderTextProgress = v; }

    /** The font list preference of the settings screen (found by its type), or null when the screen has none. */
    public static com.welrovan.os14.launcher.setting.sub.FontListPreference getFontPreference(LauncherSetting s) {
        return findFontPreference(s.getPreferenceScreen());
    }

    private static com.welrovan.os14.launcher.setting.sub.FontListPreference findFontPreference(android.preference.PreferenceGroup group) {
        for (int i = 0; group != null && i < group.getPreferenceCount(); i++) {
            Preference p = group.getPreference(i);
            if (p instanceof com.welrovan.os14.launcher.setting.sub.FontListPreference) return (com.welrovan.os14.launcher.setting.sub.FontListPreference) p;
            if (p instanceof android.preference.PreferenceGroup) {
                com.welrovan.os14.launcher.setting.sub.FontListPreference found = findFontPreference((android.preference.PreferenceGroup) p);
                if (found != null) return found;
            }
        }
        return null;
    }
}
