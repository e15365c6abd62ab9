/*
 * Settings screen for the app drawer. onCreate loads one of four preference layouts, reads the
 * current DeviceProfile into mProfile and attaches listener objects whose type codes pick what
 * each preference does. The static show methods open the grid size dialogs from mProfile. The
 * static save methods take a shown dialog, read its pickers or seek bar, write SettingData, copy
 * grid sizes into mProfile and refresh the preference summary. The static getters and setters let
 * those listener classes reach private fields, and mProfile must be set in onCreate before any
 * dialog or save method runs.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.TwoStatePreference;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;
import com.welrovan.os14.launcher.setting.sub.IconListPreference;
import com.welrovan.os14.launcher.util.UIUtil;

import java.util.ArrayList;

/**
 * Each preference field holds what findPreference returned in onCreate, or null when the loaded
 * layout has no such key.
 */
public class ABCDrawerPrefActivity extends BaseSettingActivity {
    public static final int DEFAULT_MODE2 = 0;
    /**
     * Result of UIUtil.isFeatureUnlock, read in onCreate and again in onResume; when false the
     * folders preference gets the prime click setup.
     */
    private boolean isCharge = false;
    /**
     * Grid sizes shown in the dialogs and summaries come from here, and the save methods write new
     * sizes back into it as well as into SettingData.
     */
    private DeviceProfile mProfile = null;
    private Preference pref_drawer_text_size = null;
    private Preference pref_drawer_icon_scale = null;
    private Preference pref_drawer_grid_size = null;
    private TwoStatePreference pref_drawer_swipe = null;
    private Preference pref_drawer_landscape_grid_size = null;
    private IconListPreference pref_drawer_transition_effect = null;
    private CheckBoxPreference pref_drawer_enable_quick_A_Z_bar = null;
    private Preference pref_drawer_folders = null;
    private ColorPickerPreference pref_drawer_icon_label_color = null;
    private IconListPreference pref_drawer_bg_color_style = null;
    /**
     * Changed only through setDrawerTitleSize and read through getDrawerTitleSize.
     */
    private int mDrawerTitleSize = 0;
    private final int mTitlePart = 8;

    /**
     * Reads rows and columns from the landscape grid dialog, stores them in mProfile and
     * SettingData, derives the landscape item scale, updates the summary and dismisses. The
     * pickers are limited to 2..10 by showLandscapeGridDialog, so the divisions below never divide
     * by zero.
     */
    public static void saveLandscapeGridSize(ABCDrawerPrefActivity abcDrawerPrefActivity, Activity activity, DialogInterface dialogInterface) {
        View decorView = ((AlertDialog) dialogInterface).getWindow().getDecorView();
        NumberPicker numberPicker = (NumberPicker) decorView.findViewById(R.id.grid_size_row);
        NumberPicker numberPicker2 = (NumberPicker) decorView.findViewById(R.id.grid_size_column);
        int value = numberPicker.getValue();
        int value2 = numberPicker2.getValue();
        abcDrawerPrefActivity.mProfile.allAppsLandscapeGridNumRows = value;
        abcDrawerPrefActivity.mProfile.allAppsLandscapeGridNumCols = value2;
        SettingData.setDrawerLandscapeGridRow(activity, value);
        SettingData.setDrawerLandscapeGridColumn(activity, value2);
        // Grids up to 3 x 6 keep full size; otherwise the scale fits the tighter side: 4 x 6
        // passes 4 + 3 >= 6 and gives 3 / 4 = 0.75, while 3 x 8 fails it and gives 6 / 8 = 0.75,
        // and 5 x 10 gives 6 / 10 = 0.6.
        if (value <= 3 && value2 <= 6) {
            SettingData.setDrawerItemScaleSizeLand(activity, 1.0f);
        } else if (value + 3 >= value2) {
            SettingData.setDrawerItemScaleSizeLand(activity, 3.0f / value);
        } else {
            SettingData.setDrawerItemScaleSizeLand(activity, 6.0f / value2);
        }
        // The summary is rebuilt from the pickers, e.g. "4 x 6".
        abcDrawerPrefActivity.pref_drawer_landscape_grid_size.setSummary(numberPicker.getValue() + " x " + numberPicker2.getValue());
        dialogInterface.dismiss();
    }

    /**
     * Converts the snapped percentage from getTitleText to a fraction, e.g. 80 is stored as 0.8,
     * and shows it as the summary. The dialog is dismissed only when the seek bar is found.
     */
    public static void saveDrawerTextSize(ABCDrawerPrefActivity abcDrawerPrefActivity, Activity activity, DialogInterface dialogInterface) {
        SeekBar seekBar = (SeekBar) ((Dialog) dialogInterface).getWindow().getDecorView().findViewById(R.id.seekBar);
        if (seekBar != null) {
            SettingData.setDrawerTextSize(activity, (float) (getTitleText(seekBar) / 100.0));
            abcDrawerPrefActivity.pref_drawer_text_size.setSummary(getTitleText(seekBar) + "%");
            dialogInterface.dismiss();
        }
    }

    /**
     * Reads the portrait grid dialog, stores rows and columns, and then either resets the item
     * scale or lowers the portrait icon scale so icons fit the new cells.
     */
    public static void savePortraitGridSize(ABCDrawerPrefActivity abcDrawerPrefActivity, Activity activity, DialogInterface dialogInterface) {
        View decorView = ((AlertDialog) dialogInterface).getWindow().getDecorView();
        if (decorView != null) {
            NumberPicker numberPicker = (NumberPicker) decorView.findViewById(R.id.grid_size_row);
            NumberPicker numberPicker2 = (NumberPicker) decorView.findViewById(R.id.grid_size_column);
            int value = numberPicker.getValue();
            int value2 = numberPicker2.getValue();
            // mProfile is updated before the loop below, so the cell sizes there are computed from
            // the new row and column counts.
            abcDrawerPrefActivity.mProfile.allAppsPortraitGridNumRows = value;
            abcDrawerPrefActivity.mProfile.allAppsPortraitGridNumCols = value2;
            SettingData.setDrawerGridRow(activity, value);
            SettingData.setDrawerGridColumn(activity, value2);
            // Defaults are read under these exact key strings; a grid within both defaults resets
            // the item scale to 1.0, while a larger one leaves the item scale alone and may lower
            // the portrait icon scale instead.
            int drawerDefaultSize = SettingData.getDrawerDefaultSize(activity, "pref_drawer_grid_row_sizepref_default_size");
            int drawerDefaultSize2 = SettingData.getDrawerDefaultSize(activity, "pref_drawer_grid_cloumn_sizepref_default_size");
            if (value <= drawerDefaultSize && value2 <= drawerDefaultSize2) {
                SettingData.setDrawerItemScaleSize(activity, 1.0f);
            } else {
                // Shrink the icon scale until the icon fits the cell size of the new grid
                int iconSize = Utilities.getIconSize(activity, 2);
                float drawerIconScalePort = SettingData.getDrawerIconScalePort(activity);
                DeviceProfile deviceProfile = abcDrawerPrefActivity.mProfile;
                int i = deviceProfile.availableWidthPx;
                int i2 = deviceProfile.availableHeightPx - deviceProfile.searchBarHeightPx;
                // Cell height excludes the search bar; e.g. a 1080 px wide area with 6 columns
                // gives 180 px cells, so an icon wider than 144 px (0.8 of the cell) keeps the
                // loop going.
                float f = (float) i2 / deviceProfile.allAppsPortraitGridNumRows;
                float f2 = (float) i / deviceProfile.allAppsPortraitGridNumCols;
                // Each pass lowers the scale by 0.05 and recomputes the icon size from the texture
                // width; the loop ends once the icon fits both limits or the scale is no longer
                // above 0.5.
                while (drawerIconScalePort > 0.5f && (((float) iconSize) / f2 > 0.8f || ((float) iconSize) / f > 0.7f)) {
                    drawerIconScalePort -= 0.05f;
                    iconSize = (int) (((float) Utilities.sIconTextureWidth) * drawerIconScalePort);
                }
                SettingData.setDrawerIconScalePort(activity, drawerIconScalePort);
            }
            abcDrawerPrefActivity.pref_drawer_grid_size.setSummary(numberPicker.getValue() + " x " + numberPicker2.getValue());
        }
        // Dismissed whether or not the decor view was found.
        dialogInterface.dismiss();
    }

    /**
     * Reads the icon scale seek bar, stores the scale for the current orientation when the
     * preference is the drawer icon scale, and sets the given preference's summary.
     */
    public static void saveIconScale(ABCDrawerPrefActivity abcDrawerPrefActivity, Preference preference, Activity activity, DialogInterface dialogInterface) {
        SeekBar seekBar = (SeekBar) ((Dialog) dialogInterface).getWindow().getDecorView().findViewById(R.id.pref_drawer_icon_scale_dialog_scale);
        if (seekBar != null) {
            // The orientation from the activity's resources picks the landscape or portrait key,
            // and progress 0..100 maps to 0.4..1.4, e.g. 60 stores 1.0.
            if (preference == abcDrawerPrefActivity.pref_drawer_icon_scale) {
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    SettingData.setDrawerIconScaleLand(activity, (float) ((seekBar.getProgress() + 40) / 100.0));
                } else {
                    SettingData.setDrawerIconScalePort(activity, (float) ((seekBar.getProgress() + 40) / 100.0));
                }
            }
            StringBuilder sb = new StringBuilder();
            // The step value below rounds progress to the nearest of eight steps. With a max of
            // 100 the step is 12, so progress 30 becomes step 3, or 90%. The result is clamped to
            // 60..140. The summary shows the stored percentage, progress plus 40.
            int max = seekBar.getMax() / 8;
            int progress = seekBar.getProgress();
            int i = progress / max;
            if (progress % max >= max / 2) {
                i++;
            }
            int i2 = i * 10 + 60;
            if (i2 < 60) {
                i2 = 60;
            }
            if (i2 > 140) {
                i2 = 140;
            }
            preference.setSummary(sb.append(seekBar.getProgress() + 40).append("%").toString());
        }
        dialogInterface.dismiss();
    }

    /**
     * These static accessors let the listener classes reach this activity's private fields.
     */
    public static int getDrawerTitleSize(ABCDrawerPrefActivity abcDrawerPrefActivity) {
        return abcDrawerPrefActivity.mDrawerTitleSize;
    }

    public static int getTitlePart(ABCDrawerPrefActivity abcDrawerPrefActivity) {
        return abcDrawerPrefActivity.mTitlePart;
    }

    public static IconListPreference getBgColorStylePref(ABCDrawerPrefActivity abcDrawerPrefActivity) {
        return abcDrawerPrefActivity.pref_drawer_bg_color_style;
    }

    // Maps the seek bar position to a text size percentage in steps of 10
    private static int getTitleText(SeekBar seekBar) {
        // With a max of 100 the step is 12 and the band edges are 6, 18, 30, 42, 54, 66, 78 and
        // 90, so 0..6 gives 60, 7..18 gives 70 and 91..100 gives 140. Progress outside 0..max is
        // returned unchanged.
        int max = seekBar.getMax() / 8;
        int progress = seekBar.getProgress();
        if (progress >= 0 && progress <= max / 2) {
            progress = 60;
        } else if (progress > max / 2 && progress <= max * 3 / 2) {
            progress = 70;
        } else if (progress > max * 3 / 2 && progress <= max * 5 / 2) {
            progress = 80;
        } else if (progress > max * 5 / 2 && progress <= max * 7 / 2) {
            progress = 90;
        } else if (progress > max * 7 / 2 && progress <= max * 9 / 2) {
            progress = 100;
        } else if (progress > max * 9 / 2 && progress <= max * 11 / 2) {
            progress = 110;
        } else if (progress > max * 11 / 2 && progress <= max * 13 / 2) {
            progress = 120;
        } else if (progress > max * 13 / 2 && progress <= max * 15 / 2) {
            progress = 130;
        } else if (progress > max * 15 / 2 && progress <= seekBar.getMax()) {
            progress = 140;
        }
        return progress;
    }

    public static ColorPickerPreference getIconLabelColorPref(ABCDrawerPrefActivity abcDrawerPrefActivity) {
        return abcDrawerPrefActivity.pref_drawer_icon_label_color;
    }

    public static Preference getIconScalePref(ABCDrawerPrefActivity abcDrawerPrefActivity) {
        return abcDrawerPrefActivity.pref_drawer_icon_scale;
    }

    public static IconListPreference getTransitionEffectPref(ABCDrawerPrefActivity abcDrawerPrefActivity) {
        return abcDrawerPrefActivity.pref_drawer_transition_effect;
    }

    public static void setDrawerTitleSize(ABCDrawerPrefActivity abcDrawerPrefActivity, int i) {
        abcDrawerPrefActivity.mDrawerTitleSize = i;
    }

    /**
     * The dialog is shown before its pickers are looked up, since the views exist only once it is
     * built; both pickers run from 2 to 10 and start at the current portrait grid from mProfile.
     */
    public static void showPortraitGridDialog(ABCDrawerPrefActivity abcDrawerPrefActivity, Activity activity) {
        View decorView = new MaterialAlertDialogBuilder(activity).setTitle(R.string.drawer_grid_title).setView(R.layout.drawer_grid_size_dialog).setPositiveButton(R.string.ok, new ConfirmDrawerDialogListener(abcDrawerPrefActivity, activity, 0)).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).show().getWindow().getDecorView();
        if (decorView != null) {
            NumberPicker numberPicker = (NumberPicker) decorView.findViewById(R.id.grid_size_row);
            numberPicker.setMaxValue(10);
            numberPicker.setMinValue(2);
            numberPicker.setValue(abcDrawerPrefActivity.mProfile.allAppsPortraitGridNumRows);
            ((TextView) decorView.findViewById(R.id.grid_size_row_tv)).setText(R.string.row);
            NumberPicker numberPicker2 = (NumberPicker) decorView.findViewById(R.id.grid_size_column);
            numberPicker2.setMaxValue(10);
            numberPicker2.setMinValue(2);
            numberPicker2.setValue(abcDrawerPrefActivity.mProfile.allAppsPortraitGridNumCols);
            ((TextView) decorView.findViewById(R.id.grid_size_column_tv)).setText(R.string.column);
        }
    }

    /**
     * Same steps as showPortraitGridDialog, but for the landscape rows and columns, with a
     * ConfirmLandscapeGridListener on OK.
     */
    public static void showLandscapeGridDialog(ABCDrawerPrefActivity abcDrawerPrefActivity, Activity activity) {
        View decorView = new MaterialAlertDialogBuilder(activity).setTitle(R.string.drawer_landscape_grid_title).setView(R.layout.drawer_grid_size_dialog).setPositiveButton(R.string.ok, new ConfirmLandscapeGridListener(abcDrawerPrefActivity, activity, 0)).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).show().getWindow().getDecorView();
        NumberPicker numberPicker = (NumberPicker) decorView.findViewById(R.id.grid_size_row);
        numberPicker.setMaxValue(10);
        numberPicker.setMinValue(2);
        numberPicker.setValue(abcDrawerPrefActivity.mProfile.allAppsLandscapeGridNumRows);
        ((TextView) decorView.findViewById(R.id.grid_size_row_tv)).setText(R.string.row);
        NumberPicker numberPicker2 = (NumberPicker) decorView.findViewById(R.id.grid_size_column);
        numberPicker2.setMaxValue(10);
        numberPicker2.setMinValue(2);
        numberPicker2.setValue(abcDrawerPrefActivity.mProfile.allAppsLandscapeGridNumCols);
        ((TextView) decorView.findViewById(R.id.grid_size_column_tv)).setText(R.string.column);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1112 restarts this screen without a transition, so onCreate rebuilds the
        // preferences from the stored settings; this check does not depend on the result code.
        if (requestCode == 1112) {
            finish();
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        }
        // -1 is Activity.RESULT_OK; other results and a missing intent change nothing more.
        if (resultCode == -1) {
            if (data == null) {
                return;
            }
            // Request 33 comes from the hide apps chooser started by DrawerPrefClickListener; the
            // returned JSON string is saved, and any exception while saving is ignored.
            if (requestCode == 33) {
                try {
                    SettingData.setHideAppsJson(this, data.getStringExtra("intent_key_apps"), false);
                } catch (Exception e) {
                }
            }
            if (requestCode == 34) {
                // A result for request 34 must carry the app list under intent_key_apps; when it
                // holds at least one app the same intent is re-sent as a broadcast limited to this
                // package, and the folder-change flag is set either way.
                ArrayList parcelableArrayListExtra = data.getParcelableArrayListExtra("intent_key_apps");
                if (parcelableArrayListExtra.size() > 0) {
                    data.setAction("com.welrovan.os14.launcher.ACTION_DRAWER_ADD_FOLDER_EVENT");
                    data.setPackage("com.welrovan.os14.launcher");
                    sendBroadcast(data);
                }
                SettingData.setDrawerFolderChange(this);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        boolean nightModeEnable = SettingData.getNightModeEnable(this);
        // mModel comes from BaseSettingActivity; the s10 model and the night-mode drawer option
        // together choose among four preference layouts.
        if (!this.mModel.equals("launcher_model_s10")) {
            if (nightModeEnable && SettingData.getNightModeDrawer(this)) {
                addPreferencesFromResource(R.xml.drawer_pref_night);
            } else {
                addPreferencesFromResource(R.xml.drawer_pref);
            }
        } else if (nightModeEnable && SettingData.getNightModeDrawer(this)) {
            addPreferencesFromResource(R.xml.drawer_pref_s10_night);
        } else {
            addPreferencesFromResource(R.xml.drawer_pref_s10);
        }
        DynamicGrid dynamicGrid = LauncherAppState.getInstance(this).getDynamicGrid();
        // Without a DynamicGrid the screen closes before any field is set; the rest of onCreate
        // relies on mProfile being non-null.
        if (dynamicGrid == null) {
            finish();
            return;
        }
        this.isCharge = UIUtil.isFeatureUnlock(this);
        this.mProfile = dynamicGrid.getDeviceProfile();
        this.pref_drawer_swipe = (TwoStatePreference) findPreference("pref_drawer_swipe");
        if (this.pref_drawer_swipe != null) {
            // The swipe switch is kept only when IS_IOS_LAUNCHER is set and IS_OS14_LAUNCHER is
            // not; type 0 of DrawerPrefChangeListener then writes the swipe-up gesture action.
            if (Utilities.IS_IOS_LAUNCHER && !Utilities.IS_OS14_LAUNCHER) {
                this.pref_drawer_swipe.setOnPreferenceChangeListener(new DrawerPrefChangeListener(this, 0));
            } else {
                getPreferenceScreen().removePreference(this.pref_drawer_swipe);
            }
        }
        this.pref_drawer_grid_size = findPreference("pref_drawer_grid_size");
        if (this.pref_drawer_grid_size != null) {
            // Type 0 of ABCDrawerPrefActivity$2 opens the portrait grid dialog.
            this.pref_drawer_grid_size.setOnPreferenceClickListener(new ABCDrawerPrefActivity$2(this, 0));
        }
        this.pref_drawer_landscape_grid_size = findPreference("pref_drawer_landscape_grid_size");
        if (this.pref_drawer_landscape_grid_size != null) {
            this.pref_drawer_landscape_grid_size.setOnPreferenceClickListener(new DrawerPrefClickListener(this, 0));
        }
        this.pref_drawer_transition_effect = (IconListPreference) findPreference("pref_drawer_transition_effect");
        this.pref_drawer_enable_quick_A_Z_bar = (CheckBoxPreference) findPreference("pref_drawer_enable_quick_A_Z_bar");
        findPreference("pref_drawer_enable_app_suggestions");
        Preference autoShowKeyboardPref = findPreference("pref_drawer_enable_auto_show_search_keyboard");
        // The auto-show keyboard option is removed unless IS_CREATIVE_LAUNCHER is set.
        if (!Utilities.IS_CREATIVE_LAUNCHER && autoShowKeyboardPref != null) {
            getPreferenceScreen().removePreference(autoShowKeyboardPref);
        }
        findPreference("pref_apps_sort_new_second");
        this.pref_drawer_folders = findPreference("pref_drawer_folders");
        if (this.pref_drawer_folders != null) {
            // With IS_IOS_LAUNCHER the folders entry is removed from its pref_drawer_operation
            // group; otherwise type 1 of ABCDrawerPrefActivity$2 opens the app chooser.
            if (Utilities.IS_IOS_LAUNCHER) {
                PreferenceGroup group = (PreferenceGroup) findPreference("pref_drawer_operation");
                if (group != null) {
                    group.removePreference(this.pref_drawer_folders);
                }
            } else {
                this.pref_drawer_folders.setOnPreferenceClickListener(new ABCDrawerPrefActivity$2(this, 1));
            }
        }
        Preference hideAppsPref = findPreference("pref_hide_apps");
        if (hideAppsPref != null) {
            // Type 1 of DrawerPrefClickListener opens hidden app management.
            hideAppsPref.setOnPreferenceClickListener(new DrawerPrefClickListener(this, 1));
        }
        IconListPreference slideOrientationPref = (IconListPreference) findPreference("pref_drawer_slide_orientation");
        if (slideOrientationPref != null) {
            slideOrientationPref.setOnPreferenceChangeListener(new Folder$5$1(this, 2));
        }
        IconListPreference transitionAnimationPref = (IconListPreference) findPreference("pref_drawer_transition_animation");
        if (transitionAnimationPref != null) {
            // Type 2 of DrawerPrefChangeListener stores the chosen animation string.
            transitionAnimationPref.setOnPreferenceChangeListener(new DrawerPrefChangeListener(this, 2));
        }
        this.pref_drawer_icon_label_color = (ColorPickerPreference) findPreference("pref_drawer_icon_label_color");
        // Seeds the picker with the stored label color.
        this.pref_drawer_icon_label_color.setPickerColor(SettingData.getDrawerIconLabelColor(this));
        this.pref_drawer_icon_scale = findPreference("pref_drawer_icon_scale");
        if (this.pref_drawer_icon_scale != null) {
            // The summary shows the scale for the current orientation as a percentage, e.g. 1.0
            // shows 100%; type 2 of ABCDrawerPrefActivity$2 opens the scale dialog.
            int iconScale = (int) ((LauncherApplication.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? SettingData.getDrawerIconScaleLand(LauncherApplication.getContext())
                    : SettingData.getDrawerIconScalePort(LauncherApplication.getContext())) * 100.0f);
            this.pref_drawer_icon_scale.setSummary(iconScale + "%");
            this.pref_drawer_icon_scale.setOnPreferenceClickListener(new ABCDrawerPrefActivity$2(this, 2));
        }
        this.pref_drawer_text_size = findPreference("pref_drawer_text_size");
        if (this.pref_drawer_text_size != null) {
            int textSize = (int) (SettingData.getDrawerTextSize(this) * 100.0f);
            // Stored sizes from 101% to 105% are shown as 100%; type 2 of DrawerPrefClickListener
            // opens the label size dialog.
            int shownTextSize = textSize > 100 && textSize <= 105 ? 100 : textSize;
            this.pref_drawer_text_size.setSummary(shownTextSize + "%");
            this.pref_drawer_text_size.setOnPreferenceClickListener(new DrawerPrefClickListener(this, 2));
        }
        this.pref_drawer_bg_color_style = (IconListPreference) findPreference("pref_drawer_bg_color_style");
        if (this.pref_drawer_bg_color_style != null) {
            int drawerBgColor = SettingData.getDrawerBgColor(this);
            // The style list's preview starts from the stored background color, and type 1 of
            // DrawerPrefChangeListener applies later choices.
            this.pref_drawer_bg_color_style.setmPreviewColor(drawerBgColor);
            this.pref_drawer_bg_color_style.setOnPreferenceChangeListener(new DrawerPrefChangeListener(this, 1));
        }
        // While features are locked the folders preference gets the prime click setup;
        // LauncherSetting.setupPrimePreferenceLayout runs in both cases.
        if (!this.isCharge) {
            LauncherSetting.setupPrimePreferenceClick(this, this.pref_drawer_folders);
        }
        LauncherSetting.setupPrimePreferenceLayout(this.pref_drawer_folders);
        // Transition effects are disabled when SettingData.getIsVerticalOrientation returns true.
        this.pref_drawer_transition_effect.setEnabled(!SettingData.getIsVerticalOrientation(this));
        if (this.pref_drawer_enable_quick_A_Z_bar != null) {
            this.pref_drawer_enable_quick_A_Z_bar.setEnabled(true);
        }
        // Grid summaries show rows x columns from mProfile, e.g. "5 x 4".
        this.pref_drawer_grid_size.setSummary(this.mProfile.allAppsPortraitGridNumRows + " x "
                + this.mProfile.allAppsPortraitGridNumCols);
        this.pref_drawer_landscape_grid_size.setSummary(this.mProfile.allAppsLandscapeGridNumRows + " x "
                + this.mProfile.allAppsLandscapeGridNumCols);
        if (this.pref_drawer_folders != null) {
            this.pref_drawer_folders.setSummary(R.string.drawer_folders_summary);
        }
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // The toolbar comes from BaseSettingActivity and may be null, so the title is set only
        // when it exists.
        Toolbar toolbar = this.mToolbar;
        if (toolbar != null) {
            toolbar.setTitle(R.string.app_drawer_settings);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-read on every resume, so a change made while the screen was paused is picked up.
        this.isCharge = UIUtil.isFeatureUnlock(this);
    }
}
