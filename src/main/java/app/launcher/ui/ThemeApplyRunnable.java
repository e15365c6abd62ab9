/*
 * One Runnable whose mode selects among six unrelated jobs, with index and target meaning
 * different things in each: mode 0 applies an icon pack in a MineIconPackView, mode 1 applies a
 * theme from a MineThemeTabView, mode 2 applies the theme held by a ThemeApplyActivity, mode 3
 * sets a SlidingMenu's layer type, mode 4 reports a font failure, and any other mode switches
 * wifi. Modes 1 and 2 work in two passes. The first pass sets the theme's wallpaper, raises a flag
 * on the target and reposts this runnable after 500 ms. The second pass sees the flag, skips the
 * wallpaper and completes the apply.
 */
package app.launcher.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.widget.BaseAdapter;

import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.MineIconPackView;
import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.ThemeApplyActivity;

import state.ActivityStateChecker;
import androidx.core.content.res.ResourcesCompat;
import model.ThemeItem;
import app.panel.listeners.WifiTile;
import util.DisplayUtil;

public final class ThemeApplyRunnable implements Runnable {
    public final int mode;
    public final Object target;
    /**
     * A list position in modes 0 to 2, a View layer type in mode 3, a failure reason in mode 4 and
     * an on/off flag otherwise.
     */
    public final int index;

    public ThemeApplyRunnable(int index, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays empty unless one of the four built-in adapter packages matches in mode 1; an empty
        // name skips the direct drawable lookup.
        String wallpaperName = "";
        int i = this.index;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                {
                    MineIconPackView mineIconPackView = (MineIconPackView) obj;
                    ThemeItem themeItem = (ThemeItem) mineIconPackView.themeItems.get(i);
                    try {
                        // A null appliedPackage is reported, and then nothing below changes,
                        // because the broadcast, the deselection and the selection all need the
                        // old package.
                        if (mineIconPackView.appliedPackage == null) {
                            ActivityStateChecker.report("applyTheme_mApplyThemePkg_is_null");
                        }
                        String appliedPackage = mineIconPackView.appliedPackage;
                        if (appliedPackage != null) {
                            // The broadcast goes out only when the pack actually changes, but the
                            // selection flags below are updated in both cases.
                            if (!appliedPackage.equals(themeItem.packageName)) {
                                ThemeUtils.setAppliedThemePackage(mineIconPackView.getContext(), themeItem.packageName);
                                // The action is the app's own package name plus
                                // .ACTION_APPLY_THEME, and setPackage limits delivery to receivers
                                // in this app.
                                Intent intent = new Intent(mineIconPackView.getContext().getPackageName() + ".ACTION_APPLY_THEME");
                                intent.putExtra("EXTRA_THEME_FILE_NAME", "");
                                intent.putExtra("EXTRA_THEME_PKG", themeItem.packageName);
                                intent.putExtra("EXTRA_THEME_NAME", themeItem.name);
                                intent.setPackage(mineIconPackView.getContext().getPackageName());
                                mineIconPackView.getContext().sendBroadcast(intent);
                            }
                            // itemPositions maps a package to its index in themeItems; a package
                            // with no entry has nothing to deselect.
                            if (mineIconPackView.itemPositions.get(mineIconPackView.appliedPackage) != null) {
                                ((ThemeItem) mineIconPackView.themeItems.get(((Integer) mineIconPackView.itemPositions.get(mineIconPackView.appliedPackage)).intValue())).selected = false;
                            }
                            mineIconPackView.appliedPackage = themeItem.packageName;
                            themeItem.selected = true;
                        }
                    } catch (Exception e) {
                        ActivityStateChecker.report("applyTheme_run_ex");
                    }
                    Dialog dialog = mineIconPackView.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    BaseAdapter baseAdapter = mineIconPackView.adapter;
                    if (baseAdapter != null) {
                        baseAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
            case 1:
                {
                    MineThemeTabView mineThemeTabView = (MineThemeTabView) obj;
                    ThemeItem themeItem2 = (ThemeItem) mineThemeTabView.themes.get(i);
                    String packageName = themeItem2.packageName;
                    wallpaperSet: {
                        try {
                            Context context;
                            // The four built-in adapter entries keep their wallpapers in this app,
                            // so packageName is switched to the app's own package and
                            // wallpaperName names the drawable directly; any other theme is read
                            // from its own package through createPackageContext.
                            if (TextUtils.equals(packageName, "com.welrovan.os14.launcher.wallpaper_adapter1")) {
                                wallpaperName = "theme_adapater_wallpaper_1";
                                context = mineThemeTabView.getContext();
                                packageName = context.getPackageName();
                            } else if (TextUtils.equals(packageName, "com.welrovan.os14.launcher.wallpaper_adapter2")) {
                                wallpaperName = "theme_adapater_wallpaper_2";
                                context = mineThemeTabView.getContext();
                                packageName = context.getPackageName();
                            } else if (TextUtils.equals(packageName, "com.welrovan.os14.launcher.wallpaper_adapter3")) {
                                wallpaperName = "theme_adapater_wallpaper_3";
                                context = mineThemeTabView.getContext();
                                packageName = context.getPackageName();
                            } else if (TextUtils.equals(packageName, "com.welrovan.os14.launcher.wallpaper_adapter4")) {
                                wallpaperName = "theme_adapater_wallpaper_4";
                                context = mineThemeTabView.getContext();
                                packageName = context.getPackageName();
                            } else {
                                context = mineThemeTabView.context.createPackageContext(packageName, 2);
                            }
                            Resources resources = context.getResources();
                            // The direct drawable name is tried first; if it is missing, or if
                            // this is the second pass, the theme_wallpaper string resource is
                            // tried next.
                            if (!TextUtils.isEmpty(wallpaperName)) {
                                int drawableId = resources.getIdentifier(wallpaperName, "drawable", packageName);
                                // attached is false on the first pass, so the wallpaper is set
                                // only then; on the second pass attached is true and both lookups
                                // fall through.
                                if (drawableId > 0 && !mineThemeTabView.attached) {
                                    UIUtil.setWallpaperByResId(LauncherApplication.getContext(), resources, drawableId);
                                    break wallpaperSet;
                                }
                            }
                            // theme_wallpaper is a string resource whose value is itself the
                            // drawable's name, so two lookups are needed.
                            int nameId = resources.getIdentifier("theme_wallpaper", "string", packageName);
                            if (nameId > 0) {
                                int drawableId = resources.getIdentifier(resources.getString(nameId), "drawable", packageName);
                                if (drawableId > 0 && !mineThemeTabView.attached) {
                                    UIUtil.setWallpaperByResId(LauncherApplication.getContext(), resources, drawableId);
                                    break wallpaperSet;
                                }
                            }
                        } catch (Exception e) {
                            // A missing package or resource only skips the wallpaper; the theme is
                            // still applied below.
                            e.printStackTrace();
                        }
                        // Reached on the second pass, or on the first pass when no wallpaper was
                        // set; clearing the flag lets the next apply set a wallpaper again.
                        mineThemeTabView.attached = false;
                        try {
                            String applyPackage = mineThemeTabView.applyPackage;
                            // With no previously applied package nothing is broadcast or
                            // reselected, but the dialog is still dismissed below.
                            if (applyPackage != null) {
                                if (!applyPackage.equals(themeItem2.packageName)) {
                                    Intent intent2 = new Intent("com.welrovan.os14.launcher.ACTION_APPLY_THEME");
                                    intent2.putExtra("EXTRA_THEME_PKG", themeItem2.packageName);
                                    intent2.putExtra("EXTRA_THEME_NAME", themeItem2.name);
                                    intent2.setPackage("com.welrovan.os14.launcher");
                                    mineThemeTabView.context.sendBroadcast(intent2);
                                }
                                // indexByPackage is read in reverse: with 6 themes and the old
                                // package mapped to 2, the item at 6 - 1 - 2 = 3 is deselected; a
                                // package missing from the map deselects the item at 1.
                                int appliedIndex = mineThemeTabView.indexByPackage.get(mineThemeTabView.applyPackage) == null
                                        ? 1
                                        : mineThemeTabView.themes.size() - 1 - ((Integer) mineThemeTabView.indexByPackage.get(mineThemeTabView.applyPackage)).intValue();
                                ((ThemeItem) mineThemeTabView.themes.get(appliedIndex)).selected = false;
                                // The new package is stored on the view and persisted, together
                                // with its name, through ThemeUtils before the item is marked
                                // selected and the list is redrawn.
                                String newPackage = mineThemeTabView.applyPackage = themeItem2.packageName;
                                ThemeUtils.setAppliedThemePackage(mineThemeTabView.context, newPackage);
                                ThemeUtils.setAppliedThemeName(mineThemeTabView.context, themeItem2.name);
                                themeItem2.selected = true;
                                mineThemeTabView.adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ActivityStateChecker.report("applyTheme_run_ex");
                        }
                        mineThemeTabView.dismissDialogAndRefresh();
                        return;
                    }
                    // The wallpaper has just been set: run again shortly to finish applying the theme
                    mineThemeTabView.attached = true;
                    // postDelayed reruns this same object, so mode, target and index are unchanged
                    // on the second pass.
                    mineThemeTabView.postDelayed(this, 500L);
                    return;
                }
            case 2:
                {
                    // Mode 2: target must be a ThemeApplyActivity whose themeData is applied, and
                    // index is only forwarded in the broadcast as position.
                    ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) obj;
                    ThemeItem themeItem3 = themeApplyActivity.themeData;
                    String themePackage = themeItem3.packageName;
                    noWallpaper: {
                        try {
                            Resources resources = themeApplyActivity.createPackageContext(themePackage, 2).getResources();
                            int nameId = resources.getIdentifier("theme_wallpaper", "string", themePackage);
                            if (nameId <= 0) {
                                break noWallpaper;
                            }
                            int drawableId = resources.getIdentifier(resources.getString(nameId), "drawable", themePackage);
                            // loading plays the part that attached plays in mode 1: it is true on
                            // the second pass, so the wallpaper is not set twice.
                            if (drawableId <= 0 || themeApplyActivity.loading) {
                                break noWallpaper;
                            }
                            DisplayUtil.setWallpaper(themeApplyActivity, resources, drawableId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failure here applies the theme without a wallpaper rather than
                            // aborting.
                            break noWallpaper;
                        }
                        // The wallpaper has just been set: run again shortly to finish applying the theme
                        themeApplyActivity.loading = true;
                        // The rerun is posted through the decor view's Handler.
                        themeApplyActivity.getWindow().getDecorView().getHandler().postDelayed(this, 500L);
                        return;
                    }
                    // Cleared so that a later apply from this activity sets the wallpaper again.
                    themeApplyActivity.loading = false;
                    try {
                        // The broadcast is skipped for a theme already marked selected; besides
                        // package and name, it carries the whole themeData and the list position.
                        if (!themeItem3.selected) {
                            Intent intent3 = new Intent(themeApplyActivity.getPackageName() + ".ACTION_APPLY_THEME");
                            intent3.putExtra("EXTRA_THEME_PKG", themeItem3.packageName);
                            intent3.putExtra("EXTRA_THEME_NAME", themeItem3.name);
                            intent3.setPackage(themeApplyActivity.getPackageName());
                            intent3.putExtra("theme_data", themeApplyActivity.themeData);
                            intent3.putExtra("position", i);
                            themeApplyActivity.sendBroadcast(intent3);
                        }
                        themeItem3.selected = true;
                    } catch (Exception e) {
                        MobclickThemeReceiver.reportError(themeApplyActivity, "applyTheme_run_ex");
                    }
                    themeApplyActivity.dismissApplyDialog();
                    return;
                }
            case 3:
                // index is a View layer type; the log prints true when it is 2, which is
                // View.LAYER_TYPE_HARDWARE.
                Log.v("SlidingMenu", "changing layerType. hardware? " + (i == 2));
                SlidingMenu slidingMenu = (SlidingMenu) obj;
                slidingMenu.getContent().setLayerType(i, null);
                slidingMenu.getMenu().setLayerType(i, null);
                // The secondary menu may be absent, so it gets the layer type only when present.
                if (slidingMenu.getSecondaryMenu() != null) {
                    slidingMenu.getSecondaryMenu().setLayerType(i, null);
                    return;
                }
                return;
            case 4:
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) obj;
                // A null callback is ignored; otherwise index is passed on as the failure reason.
                if (fontCallback != null) {
                    fontCallback.onFontRetrievalFailed(i);
                    return;
                }
                return;
            default:
                ((WifiTile) obj).wifiManager.setWifiEnabled(i == 1);
                return;
        }
    }
}
