/*
 * Builds a launcher home-screen preview for an outside picker and hands it over as a view stored
 * in a shared callback map under the request's callback id. The constructor reads the size,
 * display, host token and wallpaper colors from the request bundle. On R and later it also creates
 * the surface view host on the main executor, waiting up to five seconds. initPreviewState sets up
 * a themed preview context, the grid and the icon theme, fills a new data model with preview items
 * under the preview icon config, and posts rendering to the main thread. destroy marks the
 * renderer destroyed and runs the cleanup callbacks, and renderPreview checks that mark.
 */
package com.welrovan.os14.launcher.graphics;

import registry.PackageRegistry;

import android.app.WallpaperColors;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.SurfaceControlViewHost;
import android.view.View;
import android.view.WindowManager;

import app.picker.customization.PreviewSurfaceCallback;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.welrovan.os14.launcher.AllAppsList;
import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherProvider;
import app.ads.PermissionUtils;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.ShortcutInfo;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.mode.BgDataModel;
import com.welrovan.os14.launcher.mode.LoaderTask;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.theme.ThemeUtil;
import com.welrovan.os14.launcher.util.Executors;
import com.welrovan.os14.launcher.util.RunnableList;

import app.palette.ApiCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import cache.SizedCache;

public final class PreviewSurfaceRenderer {
    private static final String KEY_NAME = "name";

    private final Context mContext;
    private final WallpaperColors mWallpaperColors;
    private SurfaceControlViewHost mSurfaceControlViewHost;
    private final IBinder mHostToken;
    private final int mWidth;
    private final int mHeight;
    private final int mCallbackId;
    private final Display mDisplay;
    /**
     * Cleanup actions run by destroy: the view host release added in the constructor, and, once a
     * render has run, finishing the preview context and removing its color overlay.
     */
    private final RunnableList mOnDestroyCallbacks = new RunnableList();
    /**
     * Set only by destroy and read by renderPreview, so a render that is already posted produces
     * no view after destroy.
     */
    private boolean mDestroyed = false;

    public PreviewSurfaceRenderer(Context context, Bundle args) throws InterruptedException, ExecutionException, TimeoutException {
        mContext = context;
        args.getString(KEY_NAME);
        // The name entry is removed from the bundle and its value is not stored in any field.
        args.remove(KEY_NAME);
        // Wallpaper colors are read only on ATLEAST_OREO_1; otherwise they stay null, and
        // initPreviewState then keeps the preview on the base context rather than a display
        // context.
        mWallpaperColors = Utilities.ATLEAST_OREO_1 ? args.getParcelable("wallpaper_colors") : null;
        mHostToken = args.getBinder("host_token");
        mWidth = args.getInt("width");
        mHeight = args.getInt("height");
        mCallbackId = args.getInt("callback_id");
        mDisplay = ((DisplayManager) PermissionUtils.getDisplayManager(context)).getDisplay(args.getInt("display_id"));

        // mSurfaceControlViewHost should always be created from the UI thread. For this reason, it
        // is created on the main executor.
        if (Utilities.ATLEAST_R) {
            // The calling thread blocks until the main thread returns the host; get throws
            // TimeoutException after five seconds, or ExecutionException if creation failed, and
            // both leave the constructor. Below R the field stays null and no release callback is
            // added.
            mSurfaceControlViewHost = Executors.MAIN_EXECUTOR.submit(new Callable<SurfaceControlViewHost>() {
                @Override
                public SurfaceControlViewHost call() throws Exception {
                    return createSurfaceControlViewHost(PreviewSurfaceRenderer.this);
                }
            }).get(5, TimeUnit.SECONDS);

            mOnDestroyCallbacks.add(mSurfaceControlViewHost::release);
        }
    }

    /**
     * Passes the renderer's context, display and host token to ApiCompat; the constructor calls it
     * on the main executor because the host must be created on the UI thread.
     */
    public static SurfaceControlViewHost createSurfaceControlViewHost(PreviewSurfaceRenderer renderer) {
        ApiCompat.noOp();
        return ApiCompat.createViewHost(renderer.mContext, renderer.mDisplay, renderer.mHostToken);
    }

    public static void initPreviewState(PreviewSurfaceRenderer renderer) {
        Context previewBase = renderer.mContext;
        // A display-specific context, plus a window context on R and later, is used only when
        // wallpaper colors came with the request.
        if (renderer.mWallpaperColors != null) {
            Context context = renderer.mContext.createDisplayContext(renderer.mDisplay);
            previewBase = context;
            if (Utilities.ATLEAST_R) {
                ApiCompat.createDisplayWindowContext(context);
            }
        }

        // The fixed style resource is applied through the wrapper, and LauncherAppState is looked
        // up through the preview context built on it.
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(previewBase,
                2132017558);
        final LauncherPreviewRenderer.PreviewContext context1
                = new LauncherPreviewRenderer.PreviewContext(themeWrapper);
        LauncherAppState app = LauncherAppState.INSTANCE.get(context1);
        Point point = new Point();
        WindowManager windowManager = (WindowManager)previewBase.getSystemService(
                Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // getRealSize is tried first, and getSize is used only if it throws an Error; an Exception
        // is not caught here.
        try {
            display.getRealSize(point);
        }catch (Error e){
            display.getSize(point);
        }
        DisplayMetrics displayMetrics = previewBase.getResources().getDisplayMetrics();
        // The grid is sized from the full screen size and from the resource display metrics; 1 and
        // 1000 are passed through unchanged.
        app.initDynamicGrid(
                context1, 1, 1000,
                point.x, point.y, displayMetrics.widthPixels, displayMetrics.heightPixels
        );
        // With the registry enabled, icons use the wallpaper adapter theme. Otherwise the saved
        // theme is used, the ios package is forced when IS_IOS_LAUNCHER is set, and a saved
        // wallpaper adapter theme is replaced by androidL. This means the adapter theme is reached
        // only through the registry.
        boolean enabled = PackageRegistry.getInstance(themeWrapper).isEnabled();
        if (enabled) {
            app.getIconCache().setThemePackage("com.welrovan.os14.launcher.wallpaper_adapter");
        } else {
            String packageName = SettingData.getThemePackageName(renderer.mContext);
            if (Utilities.IS_IOS_LAUNCHER) {
                packageName = "com.welrovan.os14.launcher.ios";
            }
            if (TextUtils.equals(packageName, "com.welrovan.os14.launcher.wallpaper_adapter")) {
                packageName = "com.welrovan.os14.launcher.androidL";
            }
            app.getIconCache().setThemePackage(packageName);
        }
        // These icon cache flags are reset before the loader task below draws the preview items.
        ThemeUtil.maskOutRect.setEmpty();
        app.getIconCache().mHadChangeTheme = true;
        app.getIconCache().setTempIconCache(true);

        // The task gets null arguments and a new BgDataModel, and its run is overridden. Its items
        // therefore come only from populateWorkspaceItems, not from normal loading.
        LoaderTask loaderTask = new LoaderTask(app, null,
                new BgDataModel(), null, null) {
            @Override
            public void run() {
                IconCache iconCache = LauncherAppState.INSTANCE.get(context1)
                        .getIconCache();
                // The lock is held across the whole swap, so code that synchronizes on the cache
                // never sees the preview color adapter or preview icon config; both are restored
                // before the lock is released.
                synchronized (iconCache) {
                    // The color adapter is taken from the preview overlay preference, which
                    // defaults to an empty JSON object, and from the cached home wallpaper colors.
                    iconCache.updateColorAdapter(
                            Utilities.getPrefs(iconCache.mContext).getString(
                                    "theme_customization_overlay_packages_preview", "{}"),
                            WallpaperColorWrap.cachedHomeColors, null);
                    // the picker's picked shapes, decorations, icon back, stroke and pack, while the
                    // items are drawn; then the cache draws the desktop's applied look again
                    iconCache.updateIconConfig("_preview");
                    populateWorkspaceItems(renderer, app, mBgDataModel);
                    iconCache.updateIconConfig();
                    iconCache.updateColorAdapter();
                }
                LoaderTask o = this;
                // View work is posted to the main thread; the preview context's cleanup is
                // registered only after a render has been attempted.
                Executors.MAIN_EXECUTOR.execute(
                        () -> {
                            renderPreview(renderer, context1, o.mBgDataModel, o.mWidgetProvidersMap);
                            getOnDestroyCallbacks(renderer).add(
                                    () -> {
                                        context1.finishAffinity();
                                        context1.removeColorOverlay();
                                    }
                            );
                        }
                );
            }
        };

        // run is called directly, so populating the model happens on the calling thread and only
        // rendering is deferred.
        loaderTask.run();
    }

    public static RunnableList getOnDestroyCallbacks(PreviewSurfaceRenderer previewSurfaceRenderer) {
        return previewSurfaceRenderer.mOnDestroyCallbacks;
    }

    /**
     * The item order is the default phone, message, browser and camera apps, then favorites, with
     * four launcher shortcuts placed near index 8; each position then maps to a hotseat or desktop
     * cell.
     */
    public static void populateWorkspaceItems(PreviewSurfaceRenderer renderer, LauncherAppState app, BgDataModel dataModel) {
        ArrayList<ItemInfo> appInfoArrayList = new ArrayList<>();
        Context context = renderer.mContext;
        String phonePackageName = SettingData.getNotificationDockDefaultPhoneCom(context);
        // Each setting may list several packages joined by ';'; only the first entry of each is
        // used.
        String[] phonePackage = phonePackageName.split(";");
        String messagePackageName = SettingData.getNotificationDockDefaultMessageCom(context);
        String[] messagePackage = messagePackageName.split(";");
        String browserPackageName = SettingData.getNotificationDockDefaultBrowserCom(context);
        String[] browserPackage = browserPackageName.split(";");
        String cameraPackageName = SettingData.getNotificationDockDefaultCameraCom(context);
        String[] cameraPackage = cameraPackageName.split(";");

        ArrayList<String> defaultPackage = new ArrayList<String>();
        defaultPackage.add(phonePackage[0]);
        defaultPackage.add(messagePackage[0]);
        defaultPackage.add(browserPackage[0]);
        defaultPackage.add(cameraPackage[0]);

        PackageManager packageManager = context.getPackageManager();
        List<String> skippedPackages = new ArrayList<>();
        skippedPackages.add("com.android.chrome");
        for (String packageName : defaultPackage) {
            try {
                // Only the first resolved activity of each package is used. Packages with no
                // activity are skipped, as is the one in skippedPackages, and any thrown error is
                // printed before the loop moves to the next package.
                List<ResolveInfo> activityInfo = AllAppsList.findActivitiesForPackage(
                        context,
                        packageName
                );
                if(activityInfo.size() > 0 ) {
                    ResolveInfo info = activityInfo.get(0);
                    if (TextUtils.equals(skippedPackages.get(0), info.activityInfo.packageName)) {
                        continue;
                    }
                    AppInfo target = new AppInfo(info, app.getIconCache());
                    appInfoArrayList.add(target);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        int column = (int)app.getDynamicGrid().getDeviceProfile().numColumns;
        int row = (int)app.getDynamicGrid().getDeviceProfile().numRows;
        ArrayList<AppInfo> sortedResults = LauncherProvider.getFavoritedApps(context, app.getIconCache());
        IconCache iconCache = app.getIconCache();
        ArrayList<AppInfo> customIconResult = new ArrayList<>();
        // Favorites whose component has a theme drawable name are collected here.
        for(int i = 0; i < sortedResults.size(); i++) {
            AppInfo appInfo = sortedResults.get(i);
            String iconName = appInfo.componentName.toString();
            String drawableName = iconCache.getThemeDrawableName(appInfo.componentName);
            if(!TextUtils.isEmpty(drawableName)) {
                customIconResult.add(appInfo);
            }
        }
        sortedResults.removeAll(customIconResult);

        // Up to two themed favorites move to the front. Example: [A,B,C,D] with C and D themed
        // becomes [C,D,A,B]. With C, D and E themed it becomes [C,D,A,B], since removeAll took out
        // all three.
        int sub = Math.min(2, customIconResult.size());
        List<AppInfo> subFavoredApps = customIconResult.subList(0, sub);
        sortedResults.addAll(0, subFavoredApps);

        appInfoArrayList.addAll(sortedResults);

        ShortcutInfo setting = new ShortcutInfo();
        setting.title = "Setting";
        setting.componentName = new ComponentName("com.welrovan.os14.launcher", "launcher_setting");
        generalShortcutIcon(context, setting, app.getIconCache(), R.drawable.settings_shortcut_icon);
        // The index is min(size - 1, 8), so the list must hold at least one item here. Example
        // with twelve items: Setting goes to 8, and each later insert at 8 pushes it down, ending
        // as ThemeIcons 8, Toolbox 9, Theme 10, Setting 11.
        appInfoArrayList.add(Math.min(appInfoArrayList.size() - 1, 8), setting);

        ShortcutInfo theme = new ShortcutInfo();
        theme.title = "Theme";
        theme.componentName = new ComponentName("com.welrovan.os14.launcher", "desktop_theme");
        generalShortcutIcon(context, theme, app.getIconCache(), R.drawable.sidebar_icon_theme);
        appInfoArrayList.add(Math.min(appInfoArrayList.size() - 1, 8), theme);

        ShortcutInfo toolbox = new ShortcutInfo();
        toolbox.title = "Toolbox";
        toolbox.componentName = new ComponentName("com.welrovan.os14.launcher", "ic_tool_box");
        generalShortcutIcon(context, toolbox, app.getIconCache(), R.drawable.toolbox_shortcut_icon);
        appInfoArrayList.add(Math.min(appInfoArrayList.size() - 1, 8), toolbox);

        ShortcutInfo themedIcons = new ShortcutInfo();
        themedIcons.title = "ThemeIcons";
        themedIcons.componentName = new ComponentName("com.welrovan.os14.launcher", "ic_themed_icon");
        generalShortcutIcon(context, themedIcons, app.getIconCache(), R.drawable.themed_icons_shortcut_icon);
        appInfoArrayList.add(Math.min(appInfoArrayList.size() - 1, 8), themedIcons);

        for (int i = 0; i < appInfoArrayList.size(); i++) {
            ItemInfo itemInfo = appInfoArrayList.get(i);
            ShortcutInfo shortcutInfo = null;
            if(itemInfo instanceof ShortcutInfo) {
                shortcutInfo = (ShortcutInfo) itemInfo;
            } else {
                shortcutInfo = new ShortcutInfo((AppInfo) itemInfo);
            }
            // The first `column` items fill the hotseat, each on screenId 1000 + i. The rest go to
            // desktop screen 1, starting at row - 3. Example: column 4, row 6, i 5 gives cellX 1,
            // cellY 1 + 3 = 4.
            if(i < column) {
                // hotseat
                shortcutInfo.container = -101L;
                shortcutInfo.cellX = i;
                shortcutInfo.cellY = 0;
                shortcutInfo.screenId = (long)1000+i;
            } else {
                // desktop
                shortcutInfo.container = -100L;
                shortcutInfo.cellX = i % column;
                shortcutInfo.cellY = i / column + (row - 3);
                shortcutInfo.screenId = 1;
            }
            // Ids are the list positions, so they match the order built above.
            dataModel.itemsIdMap.put((long) i, shortcutInfo);
            dataModel.workspaceItems.add(shortcutInfo);
        }
    }

    /**
     * Does nothing once the renderer is destroyed; the rendered view is not added to any parent
     * here.
     */
    public static void renderPreview(PreviewSurfaceRenderer renderer, LauncherPreviewRenderer.PreviewContext context1, BgDataModel dataModel, SizedCache sizedCache) {
        if (!renderer.mDestroyed) {
            LauncherPreviewRenderer previewRenderer = new LauncherPreviewRenderer(context1, renderer.mWallpaperColors);

            View view = previewRenderer.getRenderedView(dataModel, sizedCache);
            float widthScale = renderer.mWidth / (float) view.getMeasuredWidth();
            float heightScale = renderer.mHeight / (float) view.getMeasuredHeight();
            // The smaller ratio keeps the whole view inside the target. Example: target 540x1200
            // and view 1080x2340 give 0.5 and about 0.513, so the scale is 0.5.
            float scale = Math.min(widthScale, heightScale);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setPivotX(0);
            view.setPivotY(0);
            // With the pivot at the top-left, this offset centers the scaled height vertically:
            // 1200 minus 0.5 times 2340 is 30, so the view moves down 15.
            view.setTranslationY((renderer.mHeight - scale * view.getHeight()) / 2);
            // The picker side fetches the view from this map by the callback id it sent in the
            // bundle.
            PreviewSurfaceCallback.pendingCallbacks.put(renderer.mCallbackId, view);
            view.setId(R.id.preview_view);

            Intent intent = new Intent("workspace_update_immediately");
            // The broadcast is limited to this app's own package.
            intent.setPackage(context1.getPackageName());
            context1.sendBroadcast(intent);
        }
    }

    /**
     * Builds a bitmap from the resource and passes it to iconHandle under the shortcut's
     * component. If the entry still holds an icon afterward, the shortcut takes that icon, which
     * may differ from the original bitmap.
     */
    private static void generalShortcutIcon(Context context, ShortcutInfo info, IconCache mIconCache,
                                            int resourceId) {
        Drawable drawable = mIconCache.getFullResIcon(resourceId, context.getResources());
        IconCache.CacheEntry cacheEntry = new IconCache.CacheEntry();
        cacheEntry.title = info.title;
        cacheEntry.icon = info.mIcon = Utilities.createIconBitmap(drawable, context);
        mIconCache.iconHandle(info.componentName, cacheEntry);
        if (cacheEntry.icon != null) {
            info.mIcon = cacheEntry.icon;
        }
    }

    /**
     * The flag is set before the callbacks run, so a render still queued on the main thread skips
     * its work.
     */
    public void destroy() {
        mDestroyed = true;
        mOnDestroyCallbacks.executeAllAndDestroy();
    }

    /**
     * Returns the surface package of the view host that shows the preview.
     */
    public SurfaceControlViewHost.SurfacePackage getSurfacePackage() {
        return mSurfaceControlViewHost.getSurfacePackage();
    }

    /**
     * Returns the host token received in the request bundle.
     */
    public IBinder getHostToken() {
        return mHostToken;
    }
}
