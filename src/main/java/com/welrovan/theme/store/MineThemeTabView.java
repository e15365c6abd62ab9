/*
 * Shows the config-listed and built-in launcher themes in a two-column staggered grid and applies
 * one on tap. loadThemes builds themes from the theme config JSON, keeping only entries whose file
 * exists on disk. It then appends built-in entries chosen by launcher model and build flags,
 * records each entry's pre-reversal position in indexByPackage and finally reverses the list.
 * setupLayout creates the adapter over that list on first use, and refresh reloads it. applyTheme
 * uses indexByPackage to clear the old selection, broadcasts the apply intent and sets the theme
 * wallpaper off the UI thread before closing the progress dialog. initViews and setupLayout must
 * run before release, which releases the adapter and unregisters the receiver they created.
 */
package com.welrovan.theme.store;

import app.receiver.DispatchReceiver;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.FileUtil;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.config.ThemeConfigService;

import app.ads.StringUtils;

import theme.ThemePaths;

import compat.ReceiverCompat;

import app.launcher.ui.ThemeApplyRunnable;
import app.launcher.ui.ThemeTabAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import model.ThemeItem;

import app.colors.BackgroundExecutor;

import org.json.JSONArray;
import org.json.JSONObject;

import util.LoadingDialog;

import app.theme.util.LiveEffectHelper;

public class MineThemeTabView extends TabView {
    public final Context context;

    /**
     * Maps a package name to its position in themes before the final reverse; applyTheme converts
     * it with size - 1 - index.
     */
    public HashMap indexByPackage;
    public DispatchReceiver receiver;
    public RecyclerView themeList;
    public ThemeTabAdapter adapter;
    public LoadingDialog progressDialog;
    public ArrayList themes;
    /**
     * Package of the applied theme; isCurrentTheme compares each item against it in bare and
     * prefixed form.
     */
    public String applyPackage;
    /**
     * True until setupLayout first builds the adapter. release clears it so that a later
     * setupLayout does not rebuild.
     */
    public boolean needsRebuild = true;
    public boolean attached = false;

    public MineThemeTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineThemeTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Child views are looked up later in initViews, so initViews must follow construction.
        LayoutInflater.from(context).inflate(R.layout.mine_theme_tab, this, true);
    }

    /**
     * Listens for "uninstall_theme" and for <own package>.ACTION_APPLY_THEME. With the package
     * com.welrovan.os14.launcher, the second is the same action applyTheme broadcasts.
     */
    @Override
    public final void initViews(Bundle bundle) {
        themeList = findViewById(R.id.theme_list);
        indexByPackage = new HashMap<>();
        receiver = new DispatchReceiver(this, 5);
        try {
            IntentFilter filter = new IntentFilter("uninstall_theme");
            filter.addAction(getContext().getPackageName() + ".ACTION_APPLY_THEME");
            ReceiverCompat.registerReceiver(context, receiver, filter, 4);
        } catch (Exception e) {
            // If registration fails, the error is only printed, and the view then does not react
            // to uninstall or apply broadcasts.
            e.printStackTrace();
        }
    }

    @Override
    public final void release() {
        // needsRebuild is cleared first so that a later setupLayout does not build a new adapter
        // over the released data.
        needsRebuild = false;
        adapter.release();
        themes.clear();
        indexByPackage.clear();
        try {
            // An unregister failure, such as a receiver that was never registered, is printed and
            // ignored.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setupLayout() {
        if (needsRebuild) {
            // loadThemes runs before the adapter is made, so the new ThemeTabAdapter gets the
            // filled list; any previous adapter is released first.
            loadThemes();
            if (adapter != null) {
                adapter.release();
            }
            adapter = new ThemeTabAdapter(this, context, themes);
            // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving items
            // around to fill gaps.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            themeList.setLayoutManager(layoutManager);
            themeList.addItemDecoration(adapter.sizing);
            themeList.setAdapter(adapter);
            needsRebuild = false;
        }
        Activity activity = (Activity) context;
    }

    @Override
    public final void onPause() {
        Activity activity = (Activity) context;
    }

    @Override
    public final void refresh() {
        // When themes exists, loadThemes clears and refills that same list object; the adapter is
        // then told to redraw every item.
        loadThemes();
        RecyclerView.Adapter currentAdapter = adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called directly or posted back from the wallpaper task in applyTheme. It dismisses the
     * dialog only if it is still showing, then redraws the list so the new selection appears.
     */
    public final void dismissDialogAndRefresh() {
        Dialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
        }
        RecyclerView.Adapter currentAdapter = adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
    }


    /**
     * position indexes themes after the reverse done at the end of loadThemes.
     */
    public final void applyTheme(int position) {
        ThemeItem themeItem = (ThemeItem) themes.get(position);
        // Tapping the theme that is already selected does nothing, and no dialog is shown.
        if (themeItem.selected) {
            return;
        }

        // The dialog is a cancelable, centered spinner with the theme-applying layout. It stays up
        // until dismissDialogAndRefresh closes it or the user cancels it.
        LoadingDialog loadingDialog = new LoadingDialog(context, R.style.LauncherStyle);
        loadingDialog.contentLayout = R.layout.theme_applying_dialog_layout;
        progressDialog = loadingDialog;
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        Window window = progressDialog.getWindow();
        if (window != null) {
            window.getAttributes().gravity = Gravity.CENTER;
        }
        progressDialog.show();

        if (themeItem.downloaded) {
            // Converts the stored pre-reverse index to a list position. Example: three config
            // themes plus native and original give five entries, and native was stored at 3. After
            // the reverse it sits at 5 - 1 - 3 = 1. When applyPackage has no entry, the item at
            // position 1 is deselected instead.
            int currentSelectableIndex = indexByPackage.get(applyPackage) == null ? 1 : themes.size() - 1 - (Integer) indexByPackage.get(applyPackage);
            ((ThemeItem) themes.get(currentSelectableIndex)).selected = false;
            // Selection moves in memory before the broadcast, so the next redraw shows it.
            applyPackage = themeItem.packageName;
            themeItem.selected = true;

            // Strip the "com.welrovan.theme." prefix
            String fileName = themeItem.packageName.substring(19);
            // Broadcast carrying the file name, full package and display name; setPackage limits
            // delivery to receivers in the launcher package.
            Intent intent = new Intent("com.welrovan.os14.launcher.ACTION_APPLY_THEME");
            intent.putExtra("EXTRA_THEME_FILE_NAME", fileName);
            intent.putExtra("EXTRA_THEME_PKG", themeItem.packageName);
            intent.putExtra("EXTRA_THEME_NAME", themeItem.name);
            intent.setPackage("com.welrovan.os14.launcher");
            context.sendBroadcast(intent);

            // Spaces are removed from the display name to get the folder name, so "Neon Dark"
            // becomes "NeonDark" and the path ends in NeonDark/wallpaper.jpg under
            // ThemePaths.themePath.
            String folderName = themeItem.name.replace(" ", "").trim();
            String wallpaperPath = StringUtils.build(
                    new StringBuilder(),
                    ThemePaths.themePath,
                    folderName,
                    "/wallpaper.jpg"
            );
            if (ThemePaths.exists(wallpaperPath)) {
                // The theme's wallpaper is set in the background, then the dialog goes.
                BackgroundExecutor.execute(() -> {
                    try {
                        // Decoding and setting the bitmap runs on the background executor. A
                        // failure is printed, and the dialog still closes.
                        WallpaperManager.getInstance(context).setBitmap(BitmapFactory.decodeFile(wallpaperPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // post hands the dialog and adapter work back to the view's UI thread.
                    post(this::dismissDialogAndRefresh);
                });
                return;
            } else {
                // Without a wallpaper file, the dialog closes and the list redraws at once.
                dismissDialogAndRefresh();
                return;
            }
        }

        // Entries not marked downloaded go to ThemeApplyRunnable after 100 ms, with the dialog
        // still showing.
        postDelayed(new ThemeApplyRunnable(position, 1, this), 100L);
    }

    /**
     * Matches both a bare applied name and its prefixed form. An applyPackage of "Neon Dark"
     * matches "com.welrovan.theme.Neon Dark".
     */
    public final boolean isCurrentTheme(String pkg) {
        return TextUtils.equals(pkg, applyPackage) || TextUtils.equals(pkg, "com.welrovan.theme." + applyPackage);
    }

    /**
     * Rebuilds themes and indexByPackage from scratch on every call. Both are cleared in place
     * when they exist, so other holders of these objects see the new content.
     */
    public final void loadThemes() {
        ThemeItem themeItem;
        if (themes != null) {
            themes.clear();
        } else {
            themes = new ArrayList<>();
        }
        if (indexByPackage == null) {
            indexByPackage = new HashMap<>();
        } else {
            indexByPackage.clear();
        }
        String configJson = null;
        try {
            // If the config fails to load, configJson stays null and only built-in entries are
            // listed.
            configJson = ThemeConfigService.loadThemeConfig();
        } catch (Exception e) {
        }
        if (configJson != null) {
            ArrayList loadedThemes = new ArrayList();
            try {
                JSONArray themeArray = new JSONObject(configJson).getJSONArray("themes");
                for (int i = 0; i < themeArray.length(); i++) {
                    JSONObject themeJson = themeArray.getJSONObject(i);
                    ThemeItem item = new ThemeItem();
                    ArrayList categories = item.categories;
                    ArrayList previews = item.previews;
                    ArrayList tallPreviews = item.previewsTall;
                    item.name = themeJson.optString("theme_name");
                    item.rootPath = ThemePaths.themePath;
                    item.id = themeJson.optInt("theme_id");
                    item.likeCount = themeJson.optInt("theme_like");
                    previews.clear();
                    JSONArray previewArray = themeJson.optJSONArray("theme_preview");
                    if (previewArray != null) {
                        for (int j = 0; j < previewArray.length(); j++) {
                            String string = previewArray.getString(j);
                            // Uri.encode leaves the listed characters as they are, so URL
                            // separators and existing percent escapes survive while spaces and
                            // other characters are escaped.
                            previews.add(Uri.encode(string, "-![.:/,%?&=]"));
                        }
                    }
                    JSONArray tallPreviewArray = themeJson.optJSONArray("theme_preview_9-19");
                    if (tallPreviewArray != null) {
                        for (int j = 0; j < tallPreviewArray.length(); j++) {
                            String string2 = tallPreviewArray.getString(j);
                            tallPreviews.add(Uri.encode(string2, "-![.:/,%?&=]"));
                        }
                    }
                    // The first theme_preview_9-19 entry becomes the preview image, otherwise the
                    // first theme_preview entry; with neither, previewImage is left unset.
                    if (LiveEffectHelper.isNotEmpty(tallPreviews)) {
                        item.previewImage = (String) tallPreviews.get(0);
                    } else if (LiveEffectHelper.isNotEmpty(previews)) {
                        item.previewImage = (String) previews.get(0);
                    }
                    categories.clear();
                    // category_name is required. If it is missing, an exception ends the loop, and
                    // themes already collected are still sorted in below.
                    JSONArray categoryArray = themeJson.getJSONArray("category_name");
                    for (int j = 0; j < categoryArray.length(); j++) {
                        categories.add(categoryArray.getString(j));
                    }
                    if (LiveEffectHelper.isNotEmpty(categories)) {
                        item.category = (String) categories.get(0);
                    }
                    item.zipUrl = themeJson.optString("zip_url");

                    // Every config entry is marked downloaded. Only the file check below decides
                    // whether it is listed.
                    item.downloaded = true;
                    String themePkg = "com.welrovan.theme." + item.name;
                    item.packageName = themePkg;
                    item.selected = isCurrentTheme(themePkg);
                    item.cachedPath = ThemeUtils.getCachedPath(context, item.name);
                    // Strip the "com.welrovan.theme." prefix
                    String fileName = item.packageName.substring(19);
                    // The prefix "com.welrovan.theme." is 19 characters, so the file name is the
                    // theme name. A theme is listed only if that file exists.
                    File file = new File(item.rootPath + fileName);
                    if (file.exists()) {
                        item.lastModified = file.lastModified();
                        loadedThemes.add(item);
                    } else if (!Utilities.ATLEAST_Q) {
                        try {
                            item.rootPath = FileUtil.getThemePath();
                            File sdCardFile = new File(item.rootPath + fileName);
                            if (sdCardFile.exists()) {
                                item.lastModified = sdCardFile.lastModified();
                                loadedThemes.add(item);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
            }
            // Any JSON error ends the parse loop at that entry, but the catch lets execution reach
            // here, so entries collected so far are still sorted and listed.
            try {
                // Config themes are ordered by the g_2 comparator before they get their index
                // entries.
                Collections.sort(loadedThemes, new androidx.coordinatorlayout.widget.g_2(6));
                for (int i = 0; i < loadedThemes.size(); i++) {
                    // Each key gets the position in themes at the moment its item is appended,
                    // which is its pre-reverse index.
                    indexByPackage.put(((ThemeItem) loadedThemes.get(i)).packageName, themes.size());
                    themeItem = (ThemeItem) loadedThemes.get(i);
                    themes.add(themeItem);
                }
                loadedThemes.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Built-ins are appended after the config themes, so after the final reverse they come
        // first, with the last built-in at the top.
        ThemeItem nativeItem = new ThemeItem();
        nativeItem.name = context.getString(R.string.label_default);
        // "native" identifies the default item; isCurrentTheme matches it in bare or prefixed
        // form.
        String pkg = "native";
        nativeItem.packageName = pkg;
        nativeItem.selected = isCurrentTheme("native");
        nativeItem.index = themes.size();
        themes.add(nativeItem);
        indexByPackage.put(nativeItem.packageName, nativeItem.index);
        ThemeItem originalItem = new ThemeItem();
        originalItem.name = context.getString(R.string.label_original);
        // The launcher model picks the package of the "original" item: normal, heart, circle and
        // any unlisted model map to androidL, ios maps to ios, and s10 maps to s8.unity.
        String launcherModel = SettingData.getLauncherModel(context);
        if (Utilities.IS_LOVER_LAUNCHER) {
            originalItem.name = "Colorful love";
        }
        switch (launcherModel) {
            case "launcher_model_normal_heart":
            case "launcher_model_normal_circle":
            case "launcher_model_normal":
                pkg = "com.welrovan.os14.launcher.androidL";
                break;
            case "launcher_model_ios":
                if (Utilities.IS_OS14_LAUNCHER) {
                    originalItem.name = "Black & light texture";
                }
                pkg = "com.welrovan.os14.launcher.ios";
                break;
            case "launcher_model_s10":
                pkg = "com.welrovan.os14.launcher.s8.unity";
                break;
            default:
                pkg = "com.welrovan.os14.launcher.androidL";
                break;
        }
        originalItem.packageName = pkg;
        originalItem.selected = isCurrentTheme(originalItem.packageName);
        originalItem.index = themes.size();
        themes.add(originalItem);
        indexByPackage.put(originalItem.packageName, originalItem.index);
        // XDROID builds add four colour items with launcher wallpaper_adapter packages and no
        // downloaded flag, so applyTheme sends them to ThemeApplyRunnable. Other builds add
        // prefixed items marked downloaded, which take the broadcast path: five on OS14 builds and
        // three on lover builds.
        if (Utilities.IS_XDROID_LAUNCHER) {
            ThemeItem violetItem = new ThemeItem();
            violetItem.name = "Violet";
            String violetPkg = "com.welrovan.os14.launcher.wallpaper_adapter4";
            violetItem.packageName = violetPkg;
            violetItem.selected = isCurrentTheme(violetPkg);
            violetItem.index = themes.size();
            themes.add(violetItem);
            indexByPackage.put(violetItem.packageName, violetItem.index);
            ThemeItem royalBlueItem = new ThemeItem();
            royalBlueItem.name = "Royal Blue";
            String royalBluePkg = "com.welrovan.os14.launcher.wallpaper_adapter3";
            royalBlueItem.packageName = royalBluePkg;
            royalBlueItem.selected = isCurrentTheme(royalBluePkg);
            royalBlueItem.index = themes.size();
            themes.add(royalBlueItem);
            indexByPackage.put(royalBlueItem.packageName, royalBlueItem.index);
            ThemeItem forestGreenItem = new ThemeItem();
            forestGreenItem.name = "Forest Green";
            String forestGreenPkg = "com.welrovan.os14.launcher.wallpaper_adapter2";
            forestGreenItem.packageName = forestGreenPkg;
            forestGreenItem.selected = isCurrentTheme(forestGreenPkg);
            forestGreenItem.index = themes.size();
            themes.add(forestGreenItem);
            indexByPackage.put(forestGreenItem.packageName, forestGreenItem.index);
            ThemeItem cherryItem = new ThemeItem();
            cherryItem.name = "Cherry";
            String cherryPkg = "com.welrovan.os14.launcher.wallpaper_adapter1";
            cherryItem.packageName = cherryPkg;
            cherryItem.selected = isCurrentTheme(cherryPkg);
            cherryItem.index = themes.size();
            themes.add(cherryItem);
            indexByPackage.put(cherryItem.packageName, cherryItem.index);
        } else {
            if (Utilities.IS_OS14_LAUNCHER) {
                ThemeItem purpleGradientItem = new ThemeItem();
                purpleGradientItem.name = "Black & purple gradient";
                String purpleGradientPkg = "com.welrovan.theme." + purpleGradientItem.name;
                purpleGradientItem.packageName = purpleGradientPkg;
                purpleGradientItem.selected = isCurrentTheme(purpleGradientPkg);
                purpleGradientItem.index = themes.size();
                purpleGradientItem.downloaded = true;
                themes.add(purpleGradientItem);
                indexByPackage.put(purpleGradientItem.packageName, purpleGradientItem.index);
                ThemeItem blackColorItem = new ThemeItem();
                blackColorItem.name = "Black & color";
                String blackColorPkg = "com.welrovan.theme." + blackColorItem.name;
                blackColorItem.packageName = blackColorPkg;
                blackColorItem.selected = isCurrentTheme(blackColorPkg);
                blackColorItem.index = themes.size();
                blackColorItem.downloaded = true;
                themes.add(blackColorItem);
                indexByPackage.put(blackColorItem.packageName, blackColorItem.index);
                ThemeItem blackWhiteItem = new ThemeItem();
                blackWhiteItem.name = "Black & white";
                String blackWhitePkg = "com.welrovan.theme." + blackWhiteItem.name;
                blackWhiteItem.packageName = blackWhitePkg;
                blackWhiteItem.selected = isCurrentTheme(blackWhitePkg);
                blackWhiteItem.index = themes.size();
                blackWhiteItem.downloaded = true;
                themes.add(blackWhiteItem);
                indexByPackage.put(blackWhiteItem.packageName, blackWhiteItem.index);
                ThemeItem purpleJigsawItem = new ThemeItem();
                purpleJigsawItem.name = "Purple jigsaw";
                String purpleJigsawPkg = "com.welrovan.theme." + purpleJigsawItem.name;
                purpleJigsawItem.packageName = purpleJigsawPkg;
                purpleJigsawItem.selected = isCurrentTheme(purpleJigsawPkg);
                purpleJigsawItem.index = themes.size();
                purpleJigsawItem.downloaded = true;
                themes.add(purpleJigsawItem);
                indexByPackage.put(purpleJigsawItem.packageName, purpleJigsawItem.index);
                ThemeItem neonDarkItem = new ThemeItem();
                neonDarkItem.name = "Neon Dark";
                String neonDarkPkg = "com.welrovan.theme." + neonDarkItem.name;
                neonDarkItem.packageName = neonDarkPkg;
                neonDarkItem.selected = isCurrentTheme(neonDarkPkg);
                neonDarkItem.index = themes.size();
                neonDarkItem.downloaded = true;
                themes.add(neonDarkItem);
                indexByPackage.put(neonDarkItem.packageName, neonDarkItem.index);
            } else if (Utilities.IS_LOVER_LAUNCHER) {
                ThemeItem natureLoveItem = new ThemeItem();
                natureLoveItem.name = "Nature love";
                String natureLovePkg = "com.welrovan.theme." + natureLoveItem.name;
                natureLoveItem.packageName = natureLovePkg;
                natureLoveItem.selected = isCurrentTheme(natureLovePkg);
                natureLoveItem.index = themes.size();
                natureLoveItem.downloaded = true;
                themes.add(natureLoveItem);
                indexByPackage.put(natureLoveItem.packageName, natureLoveItem.index);
                ThemeItem neonLoveItem = new ThemeItem();
                neonLoveItem.name = "Neon love";
                String neonLovePkg = "com.welrovan.theme." + neonLoveItem.name;
                neonLoveItem.packageName = neonLovePkg;
                neonLoveItem.selected = isCurrentTheme(neonLovePkg);
                neonLoveItem.index = themes.size();
                neonLoveItem.downloaded = true;
                themes.add(neonLoveItem);
                indexByPackage.put(neonLoveItem.packageName, neonLoveItem.index);
                ThemeItem pinkLoveItem = new ThemeItem();
                pinkLoveItem.name = "Pink love";
                String pinkLovePkg = "com.welrovan.theme." + pinkLoveItem.name;
                pinkLoveItem.packageName = pinkLovePkg;
                pinkLoveItem.selected = isCurrentTheme(pinkLovePkg);
                pinkLoveItem.index = themes.size();
                pinkLoveItem.downloaded = true;
                themes.add(pinkLoveItem);
                indexByPackage.put(pinkLoveItem.packageName, pinkLoveItem.index);
            }
        }
        // The reverse comes after indexByPackage is filled, so its values stay pre-reverse
        // positions, which applyTheme converts.
        Collections.reverse(themes);
    }

    /**
     * A null package falls back to this app's package name for local matching, while super still
     * receives the argument as passed.
     */
    @Override
    public void setApply(String pkg) {
        applyPackage = pkg;
        if (pkg == null) {
            applyPackage = context.getPackageName();
        }
        super.setApply(pkg);
    }

    public static final int DEFAULT_INDEX = 0;
}
