/*
 * Hosts ThemeSelectFragment and applies the chosen theme when the theme_select_goto view is
 * clicked. It writes theme package and file settings according to the launcher flavour flag, then
 * posts an apply runnable on the PreferenceHelper handler. For the XDROID flavour it also builds a
 * colour scheme, sets the icon shape and widget types, and loads an icon adapter file from assets.
 * As an ActivityContext it supplies only the device profile and returns null for drag, sliding
 * menu and workspace. Back presses are ignored, no instance state is saved, and the activity
 * finishes itself in onStop.
 */
package com.welrovan.os14.launcher.guide;

import com.welrovan.os14.launcher.R;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import icon.IconAdapterLoader;

import app.theme.util.LiveEffectHelper;

import app.ui2.UiUtils;

import com.android.customization.model.color.ColorCustomOption;
import com.welrovan.os14.launcher.ActivityContext;
import com.welrovan.os14.launcher.DeviceProfile;
import com.welrovan.os14.launcher.DragController;
import com.welrovan.os14.launcher.DragLayer;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.os14.launcher.LauncherProvider;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.Workspace;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.FileUtil;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;
import com.midelor.ToolbarActivity;

import prefs.PreferenceHelper;

import task.TaskHandler;

import java.util.ArrayList;

import v4.ColorScheme;

public class QuickSettingActivity extends ToolbarActivity implements View.OnClickListener, ActivityContext {
    /**
     * Root layout found in onCreate; it is made transparent so the decor view's background colour
     * shows through.
     */
    private LinearLayout rootView;
    /**
     * Set to 0 in the static initializer, so it is a constant 0.
     */
    public static final int defaultValue;
    /**
     * Created and attached in onCreate; onClick reads the current selection from it.
     */
    private ThemeSelectFragment themeSelectFragment;

    static {
        defaultValue = 0;
    }

    /**
     * Reads the profile from the shared LauncherAppState dynamic grid rather than computing one
     * for this activity.
     */
    @Override
    public final DeviceProfile getDeviceProfile() {
        return LauncherAppState.getInstance(this).getDynamicGrid().getDeviceProfile();
    }

    /**
     * No drag controller exists on this screen, so callers receive null.
     */
    @Override
    public final DragController getDragController() {
        return null;
    }

    /**
     * No drag layer exists on this screen; this returns null.
     */
    @Override
    public final DragLayer getDragLayer() {
        return null;
    }

    /**
     * No sliding menu exists on this screen; this returns null.
     */
    @Override
    public final SlidingMenu getSlidingMenu() {
        return null;
    }

    /**
     * No workspace exists on this screen; this returns null.
     */
    @Override
    public final Workspace getWorkspace() {
        return null;
    }

    /**
     * Empty and without a super call, so the back key neither finishes nor navigates away.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Only view R.id.theme_select_goto is handled. Exactly one flavour branch runs, checked in the order OS14,
     * LOVER, XDROID. Any other flavour only posts the switch runnable with 1 and writes no
     * settings here.
     */
    @Override
    public void onClick(View view) {
        String themePkg;
        String selectedPkg;

        int viewId = view.getId();
        if (viewId == R.id.theme_select_goto) {
            if (Utilities.IS_OS14_LAUNCHER) {
                ThemeSelectFragment$ThemeInfo themeInfo = this.themeSelectFragment.getThemeSelected();
                themePkg = themeInfo.themePkg;
                // The built-in theme is stored by its package with an empty file name. Any other
                // pick gets the "com.welrovan.theme." prefix. For example, "blue" gives package
                // "com.welrovan.theme.blue" and file name "blue", and the runnable receives the
                // prefixed name.
                if (TextUtils.equals(themePkg, "com.welrovan.os14.launcher.ios")) {
                    SettingData.setThemeFileName(this, "");
                    SettingData.setThemePackageName(this, themePkg);
                } else {
                    selectedPkg = themeInfo.themePkg;
                    SettingData.setThemePackageName(this, "com.welrovan.theme.".concat(selectedPkg));
                    SettingData.setThemeFileName(this, selectedPkg);
                    themePkg = "com.welrovan.theme.".concat(selectedPkg);
                }
                SettingData.setPrefHadChangeTheme(this, true);
                ((TaskHandler) PreferenceHelper.getInstance(this).handler).post(new ApplyThemeWidgetsRunnable(this, themeInfo, themePkg));
            } else if (Utilities.IS_LOVER_LAUNCHER) {
                ThemeSelectFragment$ThemeInfo themeInfo = this.themeSelectFragment.getThemeSelected();
                boolean isDefaultTheme = TextUtils.equals(themeInfo.themePkg, "com.welrovan.os14.launcher.androidL");

                if (isDefaultTheme) {
                    themePkg = themeInfo.themePkg;
                    SettingData.setThemeFileName(this, "");
                    SettingData.setThemePackageName(this, themePkg);
                    if (LauncherProvider.COMPOSE_WIDGET_ID > 0) {
                        Launcher.changeDefaultComposeWidget(this, themePkg, "", LauncherProvider.COMPOSE_WIDGET_ID);
                    }
                } else {
                    themePkg = themeInfo.themePkg;
                    SettingData.setThemeFileName(this, themePkg);
                    SettingData.setThemePackageName(this, "com.welrovan.theme.".concat(themePkg));
                    if (LauncherProvider.COMPOSE_WIDGET_ID > 0) {
                        Launcher.changeDefaultComposeWidget(this, "com.welrovan.theme.".concat(themePkg), "", LauncherProvider.COMPOSE_WIDGET_ID);
                    }
                }
                SettingData.setPrefHadChangeTheme(this, true);
                ((TaskHandler) PreferenceHelper.getInstance(this).handler).post(new ApplyThemeSwitchRunnable(this, themeInfo, 0));
            } else if (Utilities.IS_XDROID_LAUNCHER) {
                // XDROID flavour: the picked package selects an icon shape list and two colour
                // ints from a fixed table. Any package not listed falls to the default colours,
                // and nothing is appended to the shape.
                ThemeSelectFragment$ThemeInfo themeInfo = this.themeSelectFragment.getThemeSelected();
                int adapterIndex = 0;

                StringBuilder iconShape = new StringBuilder();
                int primaryColor;
                int secondaryColor;
                // Switching on a String throws NullPointerException if themePkg is null.
                switch (themeInfo.themePkg) {
                    case "com.welrovan.os14.launcher.wallpaper_adapter1":
                        iconShape.append("circle;teardrop;squircle");
                        primaryColor = -11263712;
                        secondaryColor = -7977;
                        break;
                    case "com.welrovan.os14.launcher.wallpaper_adapter2":
                        iconShape.append("squircle");
                        primaryColor = -12623287;
                        secondaryColor = -3276861;
                        break;
                    case "com.welrovan.os14.launcher.wallpaper_adapter3":
                        iconShape.append("circle;heart;four_leaf");
                        primaryColor = -10868356;
                        secondaryColor = -1058578;
                        break;
                    case "com.welrovan.os14.launcher.wallpaper_adapter4":
                        iconShape.append("circle;round_pentagon;stamp");
                        primaryColor = -12558660;
                        secondaryColor = -1906177;
                        break;
                    default:
                        primaryColor = -13596896;
                        secondaryColor = -7838174;
                        break;
                }
                // Builds a single scheme with two primary entries (the base colour and a shifted
                // variant) and one secondary entry.
                ArrayList<ColorScheme> schemes = new ArrayList<>();
                ColorScheme scheme = new ColorScheme();
                ArrayList primaryColors = scheme.primaryColors;
                ArrayList secondaryColors = scheme.secondaryColors;
                ColorCustomOption.ColorCustomInfo primaryInfo = new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{primaryColor});
                primaryColors.add(primaryInfo);
                // second primary entry: hue shifted by 10 degrees, value fixed at 0.8
                float[] hsv = new float[3];
                Color.colorToHSV(primaryColor, hsv);
                // The modulo wraps the hue: a hue of 355 becomes (355 + 10) % 360 = 5.
                hsv[0] = (hsv[0] + 10.0F) % 360.0F;
                hsv[2] = 0.8F;
                ColorCustomOption.ColorCustomInfo shiftedInfo = new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{Color.HSVToColor(hsv)});
                primaryColors.add(shiftedInfo);
                ColorCustomOption.ColorCustomInfo secondaryInfo = new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{secondaryColor});
                secondaryColors.add(secondaryInfo);
                schemes.add(scheme);
                // Mode 0 is Context.MODE_PRIVATE; the scheme list is turned into a string by
                // recoveryCustomCfg and saved under the overlay key.
                SharedPreferences launcherPrefs = getSharedPreferences("com.welrovan.os14.launcher.prefs", 0);
                String overlayCfg = IconCache.recoveryCustomCfg(schemes);
                launcherPrefs.edit().putString("theme_customization_overlay_packages", overlayCfg).commit();
                String shape = iconShape.toString();
                SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(LauncherApplication.getContext());
                boolean useIconShape = !TextUtils.equals(shape, "none");
                // internal_icon_shape is always written as "none", and theme_icon_shape gets the
                // shape built above.
                defaultPrefs.edit().putBoolean("use_icon_shape", useIconShape).putString("theme_icon_shape", shape).putString("internal_icon_shape", "none").commit();
                // Every XDROID pick stores the shared wallpaper_adapter package with an empty file
                // name, whichever adapter was chosen.
                SettingData.setThemeFileName(this, "");
                SettingData.setThemePackageName(this, "com.welrovan.os14.launcher.wallpaper_adapter");
                selectedPkg = themeInfo.themePkg;
                // Maps the pick to an index: adapter2 keeps the initial 0, adapter3 gives 1,
                // adapter4 gives 2, and adapter1 or anything else gives -1.
                switch (selectedPkg) {
                    case "com.welrovan.os14.launcher.wallpaper_adapter2":
                        break;
                    case "com.welrovan.os14.launcher.wallpaper_adapter3":
                        adapterIndex = 1;
                        break;
                    case "com.welrovan.os14.launcher.wallpaper_adapter4":
                        adapterIndex = 2;
                        break;
                    default:
                        adapterIndex = -1;
                        break;
                }
                // Indices 0 to 2 set the 4x2 and 2x2 compose widget types, each only when its ID
                // is positive, and then apply the matching asset. For example, adapter3 gives
                // index 1, which means internal_md_widget_3_1, internal_md_widget_3_2 and
                // icon_adapter3.json. Index -1 changes no widgets and applies icon_adapter1.json.
                switch (adapterIndex) {
                    case 0:
                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2 > 0) {
                            LiveEffectHelper.setWidgetType(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2, "internal_md_widget_2_1");
                        }

                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2 > 0) {
                            LiveEffectHelper.setWidgetType(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2, "internal_md_widget_2_2");
                        }

                        IconAdapterLoader.apply(this, FileUtil.readAssetFile(this, "icon_adapter2.json"));
                        break;
                    case 1:
                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2 > 0) {
                            LiveEffectHelper.setWidgetType(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2, "internal_md_widget_3_1");
                        }

                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2 > 0) {
                            LiveEffectHelper.setWidgetType(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2, "internal_md_widget_3_2");
                        }

                        IconAdapterLoader.apply(this, FileUtil.readAssetFile(this, "icon_adapter3.json"));
                        break;
                    case 2:
                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2 > 0) {
                            LiveEffectHelper.setWidgetType(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2, "internal_md_widget_4_1");
                        }

                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2 > 0) {
                            LiveEffectHelper.setWidgetType(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2, "internal_md_widget_4_2");
                        }

                        IconAdapterLoader.apply(this, FileUtil.readAssetFile(this, "icon_adapter4.json"));
                        break;
                    default:
                        IconAdapterLoader.apply(this, FileUtil.readAssetFile(this, "icon_adapter1.json"));
                        break;
                }

                // Unlike the two branches above, this one posts the wallpaper runnable instead of
                // a switch or widgets runnable.
                SettingData.setPrefHadChangeTheme(this, true);
                ((TaskHandler) PreferenceHelper.getInstance(this).handler).post(new ApplyThemeWallpaperRunnable(this, themeInfo));
            } else {
                // Any other flavour writes no settings here and leaves the whole change to the
                // switch runnable.
                ThemeSelectFragment$ThemeInfo themeInfo = this.themeSelectFragment.getThemeSelected();
                ((TaskHandler) PreferenceHelper.getInstance(this).handler).post(new ApplyThemeSwitchRunnable(this, themeInfo, 1));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.quick_setting_activity);
        Window window = getWindow();
        rootView = (LinearLayout) findViewById(2131363786);
        // The decor view gets a fixed opaque colour, and the root below is made transparent so
        // that colour fills the screen behind the content.
        window.getDecorView().setBackgroundColor(-1314307);
        rootView.setBackgroundColor(Color.TRANSPARENT);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        themeSelectFragment = new ThemeSelectFragment();
        // replace removes any fragment already in the container; commit is asynchronous, so the
        // fragment attaches after onCreate returns.
        transaction.replace(2131363672, themeSelectFragment);
        transaction.commit();
        UiUtils.setShortEdgesMode(getWindow());
        UiUtils.enableImmersive(getWindow());
    }

    /**
     * Empty and without a super call, so no view or fragment state is saved for recreation.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Finishing on stop means leaving the screen for any reason closes it, so a new launch
        // always starts fresh.
        finish();
    }
}
