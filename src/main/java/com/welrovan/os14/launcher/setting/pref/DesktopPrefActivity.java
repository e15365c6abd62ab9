/*
 * Desktop settings screen. It loads the preference XML for the current model, then wires each
 * desktop preference to a summary and a click or change handler. The grid, margin, icon scale and
 * label size handlers save the new value through SettingData, refresh the summary and set
 * LauncherSetting.mRestartLauncher. The grid dialog starts from the running DeviceProfile, which
 * onCreate loads before any handler can run; if the launcher has no dynamic grid, the screen
 * finishes at once. The static dialog helpers take the activity explicitly so they can reach its
 * preference fields, and the analytics agent is told about each resume and pause.
 */
package com.welrovan.os14.launcher.setting.pref;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.DeviceProfile;
import com.welrovan.os14.launcher.DynamicGrid;
import com.welrovan.os14.launcher.IconScaleSeekBar;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.sub.IconListPreference;
import com.umeng.analytics.MobclickAgent;

public class DesktopPrefActivity extends BaseSettingActivity {

    public static final int defaultPart = 0;
    private final int mIconPart = 8, mTitlePart = 8;
    /**
     * Kept as fields so the dialog OK handlers can update their summaries.
     */
    private Preference pref_desktop_grid_size = null;
    private Preference pref_desktop_text_size = null;
    private Preference pref_desktop_icon_scale = null;
    /**
     * Read in onCreate; it supplies the current rows and columns for the grid summary and the grid
     * pickers.
     */
    private DeviceProfile mProfile = null;
    /**
     * Hold the last seek bar position in each dialog; the OK handlers read the bar directly
     * instead.
     */
    private int mDesktopIconSize = 0, mDesktopTitleSize = 0;

    public DesktopPrefActivity() {
    }

    @Override
    public final void onCreate(Bundle icicle) {
        // Runs the base class first so mModel is resolved and the theme applied before any
        // preferences are added.
        super.onCreate(icicle);
        // The iOS model has its own layout, and every other model uses the default XML. A key
        // looked up below may be absent from either file, hence the null checks.
        switch (mModel) {
            case "launcher_model_ios":
                addPreferencesFromResource(R.xml.desktop_pref_ios);
                break;

            default:
                //Default xml
                addPreferencesFromResource(R.xml.desktop_pref);
        }

        LauncherAppState app = LauncherAppState.getInstance(this);
        DynamicGrid dynamicGrid = app.getDynamicGrid();
        // Without a dynamic grid there is no device profile for the grid summary and dialog, so
        // the screen closes rather than continue.
        if (dynamicGrid == null) {
            finish();
            return;
        }

        mProfile = dynamicGrid.getDeviceProfile();

        CheckBoxPreference pref = (CheckBoxPreference) findPreference("pref_add_new_apps_icon_to_desktop");
        if (pref != null) {
            pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(final Preference preference) {
                    // On Oreo or later, checking "add new apps to desktop" while this app is not
                    // the default launcher is undone at once, and a dialog explains how to become
                    // the default. The step text is picked per device brand, with a generic
                    // version for all others. Unchecking, or any click on older versions, goes
                    // through untouched.
                    if (Utilities.ATLEAST_OREO) {
                        boolean isDefault = Utilities.isDefaultLauncher(DesktopPrefActivity.this);
                        if (!isDefault) {
                            CheckBoxPreference pref = (CheckBoxPreference) preference;
                            if (pref.isChecked()) {
                                pref.setChecked(false);

                                MaterialAlertDialogBuilder ad = new MaterialAlertDialogBuilder(DesktopPrefActivity.this);
                                if (Build.BRAND.equals("Xiaomi")) {
                                    ad.setMessage(getResources().getString(R.string.set_default_launcher_first) + getResources().getString(R.string.default_launcher_steps_xiaomi));
                                } else if (Build.BRAND.equals("Meizu")) {
                                    ad.setMessage(getResources().getString(R.string.set_default_launcher_first) + getResources().getString(R.string.default_launcher_steps_meizu));
                                } else if (Build.BRAND.equals("HONOR")) {
                                    ad.setMessage(getResources().getString(R.string.set_default_launcher_first) + getResources().getString(R.string.default_launcher_steps_honor));
                                } else {
                                    ad.setMessage(getResources().getString(R.string.set_default_launcher_first) + getResources().getString(R.string.default_launcher_steps));
                                }
                                // The positive button hands off to DefaultLauncherClickListener;
                                // the dismiss listener does nothing.
                                ad.setTitle(R.string.set_default_launcher)
                                        .setPositiveButton(R.string.set_default_launcher, new DefaultLauncherClickListener(DesktopPrefActivity.this))
                                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(final DialogInterface dialog) {
                                            }
                                        })
                                        .show();
                            }
                        }
                    }
                    // Returning false leaves the click to normal preference handling, which stores
                    // the checkbox state.
                    return false;
                }
            });
        }

        pref_desktop_grid_size = findPreference("pref_desktop_grid_size");
        if (pref_desktop_grid_size != null) {
            pref_desktop_grid_size.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(final Preference preference) {
                    showGridSizeDialog();
                    return false;
                }
            });
        }

        final IconListPreference list_pref = (IconListPreference) findPreference("pref_desktop_horizontal_margin");
        if (list_pref != null) {
            // The stored margin is an index into desktop_margin_entries; for example, index 2
            // shows the third entry as the summary.
            list_pref.setSummary(getResources().getStringArray(R.array.desktop_margin_entries)[SettingData.getDesktopHorizontalMargin(this)]);
            list_pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // newValue is the selected entry value as a string, and it is parsed as the
                    // index of the label to show. Returning true lets the new value be stored.
                    String summary = getResources().getStringArray(R.array.desktop_margin_entries)[Integer.parseInt((String) newValue)];
                    list_pref.setSummary(summary);
                    LauncherSetting.mRestartLauncher = true;
                    return true;
                }
            });
        }

        final IconListPreference list_pref2 = (IconListPreference) findPreference("pref_desktop_vertical_margin");
        if (list_pref2 != null) {
            // The vertical margin follows the same index scheme and shares the same label array.
            list_pref2.setSummary(getResources().getStringArray(R.array.desktop_margin_entries)[SettingData.getDesktopVerticalMargin(this)]);
            list_pref2.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    String summary = getResources().getStringArray(R.array.desktop_margin_entries)[Integer.parseInt((String) newValue)];
                    list_pref2.setSummary(summary);
                    LauncherSetting.mRestartLauncher = true;
                    return true;
                }
            });
        }

        pref_desktop_icon_scale = findPreference("pref_desktop_icon_scale");
        if (pref_desktop_icon_scale != null) {
            // The scale is stored as a fraction and shown as a truncated percent; for example, 1.5
            // shows 150%.
            int percent = (int) (SettingData.getDesktopIconScale(this) * 100f);
            pref_desktop_icon_scale.setSummary(percent + "%");

            pref_desktop_icon_scale.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(final Preference preference) {
                    // The activity is passed twice because the helper is static and needs both the
                    // activity's fields and a context.
                    showIconScaleDialog(DesktopPrefActivity.this, DesktopPrefActivity.this, pref_desktop_icon_scale);
                    return false;
                }
            });
        }

        pref_desktop_text_size = findPreference("pref_desktop_text_size");
        if (pref_desktop_text_size != null) {
            int percent = (int) (SettingData.getDesktopTextSize(this) * 100f);
            int visualProgress = percent;
            // Stored sizes that land between 101 and 105 percent are displayed as 100%; for
            // example, a value giving 103 shows 100%.
            if (visualProgress > 100 && visualProgress <= 105) {
                visualProgress = 100;
            }
            pref_desktop_text_size.setSummary(visualProgress + "%");

            pref_desktop_text_size.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(final Preference preference) {
                    showTitleScaleDialog(DesktopPrefActivity.this);
                    return false;
                }
            });
        }
        // The summary comes from the live device profile, not the saved settings; for example, 5
        // rows and 4 columns show "5 x 4".
        if (this.pref_desktop_grid_size != null) {
            this.pref_desktop_grid_size.setSummary((int) mProfile.numRows + " x " + (int) mProfile.numColumns);
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        // The base class styles the toolbar first, and the title is set afterwards.
        super.onPostCreate(savedInstanceState);

        if (mToolbar != null) {
            mToolbar.setTitle(R.string.desktop_settings);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pairs with onPause so the analytics agent sees each visible session.
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void showTitleScaleDialog(final Activity context) {
        // Current label size as a percent, which LauncherSetting.getTitleProgress converts to a
        // position on the bar.
        final int defaultProgress = (int) (SettingData.getDesktopTextSize(context) * 100f);
        final MaterialAlertDialogBuilder ad = new MaterialAlertDialogBuilder(context);
        final AlertDialog dialog = ad.setTitle(R.string.label_size).setView(R.layout.size_seek_dialog).setPositiveButton(2131951974, (dialogInterface, which) -> applyTextSizeFromDialog(this, context, dialogInterface)).setNegativeButton(2131951842, null).show();
        // The seek bar only exists after show() has inflated the dialog layout, so it is looked up
        // afterwards.
        SeekBar seekBar = (SeekBar) dialog.getWindow().getDecorView().findViewById(R.id.seekBar);
        seekBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.size_seek_progress));

        seekBar.setProgress(LauncherSetting.getTitleProgress(seekBar, defaultProgress));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Records the latest position; the OK button reads the bar itself through
                // applyTextSizeFromDialog.
                mDesktopTitleSize = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Builds the icon size dialog for any preference. Only the desktop icon scale preference
     * starts from the saved scale; other preferences pass 0 to getIconProgress.
     */
    public static void showIconScaleDialog(final DesktopPrefActivity activity, final Activity context, final Preference preference) {
        final MaterialAlertDialogBuilder ad = new MaterialAlertDialogBuilder(activity);
        final AlertDialog dialog = ad.setTitle(R.string.icon_size).setView(R.layout.size_seek_dialog).setPositiveButton(2131951974, (dialogInterface, which) -> applyIconScaleFromDialog(activity, preference, context, dialogInterface)).setNegativeButton(2131951842, null).show();
        IconScaleSeekBar seekBar = (IconScaleSeekBar) dialog.getWindow().getDecorView().findViewById(R.id.seekBar);
        // The bar runs from 0 to 160.
        seekBar.setMax(160);
        seekBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.size_seek_progress));

        final int defaultProgress = preference == activity.pref_desktop_icon_scale
                ? (int) (SettingData.getDesktopIconScale(context) * 100f) : 0;
        seekBar.setProgress(LauncherSetting.getIconProgress(seekBar, defaultProgress));

        // With more than 5 saved rows, the gap between rows and columns picks the value passed to
        // setProgressAvailable: a gap of 2 or more gives 160, exactly 1 gives 100, and 0 or less
        // gives 80. For example, 6 rows and 5 columns give a gap of 1, so 100. With 5 rows or
        // fewer, no value is passed.
        int gridSize2 = SettingData.getDesktopGridRow(activity.getApplicationContext());
        if (gridSize2 > 5) {
            int availableWidth = gridSize2 - SettingData.getDesktopGridColumn(activity.getApplicationContext());
            if (availableWidth >= 2) {
                seekBar.setProgressAvailable(160);
            } else if (availableWidth == 1) {
                seekBar.setProgressAvailable(100);
            } else {
                seekBar.setProgressAvailable(80);
            }
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Writes through the activity parameter because this method is static.
                activity.mDesktopIconSize = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * The desktop grid (rows and columns, 2 to 10 as the drawer's grid); like the icon and label sizes it is
     * saved, and the launcher starts again with it when the settings close.
     */
    private void showGridSizeDialog() {
        // The pickers are configured after show() because only then does the dialog's layout
        // exist.
        View decorView = new MaterialAlertDialogBuilder(this).setTitle(R.string.pref_desktop_grid_size).setView(R.layout.drawer_grid_size_dialog)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    View root = ((Dialog) dialog).getWindow().getDecorView();
                    // On OK the picker values are read from the dialog itself, saved, and shown as
                    // "rows x columns".
                    int rows = ((NumberPicker) root.findViewById(R.id.grid_size_row)).getValue();
                    int columns = ((NumberPicker) root.findViewById(R.id.grid_size_column)).getValue();
                    SettingData.setDesktopGridRow(this, rows);
                    SettingData.setDesktopGridColumn(this, columns);
                    pref_desktop_grid_size.setSummary(rows + " x " + columns);
                    LauncherSetting.mRestartLauncher = true;
                }).setNegativeButton(R.string.cancel, null).show().getWindow().getDecorView();
        NumberPicker rows = decorView.findViewById(R.id.grid_size_row);
        // Both pickers are bounded to 2..10 and start at the device profile's values.
        rows.setMinValue(2);
        rows.setMaxValue(10);
        rows.setValue(mProfile.numRows);
        ((TextView) decorView.findViewById(R.id.grid_size_row_tv)).setText(R.string.row);
        NumberPicker columns = decorView.findViewById(R.id.grid_size_column);
        columns.setMinValue(2);
        columns.setMaxValue(10);
        columns.setValue(mProfile.numColumns);
        ((TextView) decorView.findViewById(R.id.grid_size_column_tv)).setText(R.string.column);
    }

    /** The text size dialog's OK: saves the chosen label size as a fraction. */
    public static void applyTextSizeFromDialog(DesktopPrefActivity activity, Activity context, DialogInterface dialogInterface) {
        // The bar is found through the dialog's own window; if it is missing, nothing is saved but
        // the dialog still closes.
        SeekBar sb = (SeekBar) ((Dialog) dialogInterface).getWindow().getDecorView().findViewById(R.id.seekBar);
        if (sb != null) {
            // The percent from LauncherSetting.getTitleTextPercent is divided by 100; for example,
            // 110 saves 1.1.
            float textScale = (float) (LauncherSetting.getTitleTextPercent(sb) / 100.0);
            SettingData.setDesktopTextSize(context, textScale);
            LauncherSetting.mRestartLauncher = true;
            activity.pref_desktop_text_size.setSummary(LauncherSetting.getTitleTextPercent(sb) + "%");
        }
        dialogInterface.dismiss();
    }

    /** The icon scale dialog's OK. */
    public static void applyIconScaleFromDialog(DesktopPrefActivity activity, Preference preference, Activity context, DialogInterface dialogInterface) {
        SeekBar sb = (SeekBar) ((Dialog) dialogInterface).getWindow().getDecorView().findViewById(R.id.seekBar);
        if (sb != null) {
            // The bar position mapped through getIconProgress becomes a fraction; for example, 120
            // saves 1.2.
            float iconScale = (float) (LauncherSetting.getIconProgress(sb) / 100.0);
            // Only the desktop icon scale preference saves the value and asks for a restart; for
            // any other preference only the summary changes.
            if (preference == activity.pref_desktop_icon_scale) {
                SettingData.setDesktopIconScale(context, iconScale);
                LauncherSetting.mRestartLauncher = true;
                // On the iOS build, a scale of 1.4 or more (progress 140 and up) also turns
                // desktop icon labels off; smaller scales leave the label setting alone.
                if (iconScale >= 1.4F && Utilities.IS_IOS_LAUNCHER) {
                    SettingData.setDesktopHideIconLabel(context, true);
                }
            }
            preference.setSummary(LauncherSetting.getIconProgress(sb) + "%");
        }
        dialogInterface.dismiss();
    }

    /** Click on a help preference of the desktop screens; mode 1 ("how to add a desktop") shows its help text (the summary) in a dialog. */
    public static class PrefClickListener implements Preference.OnPreferenceClickListener {
        /**
         * Context for the help dialog's builder.
         */
        private final android.app.Activity activity;
        private final int mode;

        public PrefClickListener(android.app.Activity activity, int mode) {
            this.activity = activity;
            this.mode = mode;
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Any mode other than 1 returns false so the click takes its normal course; mode 1
            // returns true to mark the click handled.
            if (mode != 1) return false;
            new MaterialAlertDialogBuilder(activity).setTitle(preference.getTitle()).setMessage(preference.getSummary())
                    .setPositiveButton(android.R.string.ok, null).show();
            return true;
        }
    }
}
