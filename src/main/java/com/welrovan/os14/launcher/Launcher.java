package com.welrovan.os14.launcher;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.welrovan.os14.launcher.alive.AliveJobService;
import com.welrovan.os14.launcher.backup.LayoutBackupManager;
import com.welrovan.os14.launcher.mode.BgDataModel;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.launcher.notificationbadge.UnreadCountBadges;
import com.welrovan.os14.launcher.notificationbadge.badge.PackageKey;
import com.welrovan.os14.launcher.setting.pref.DisplayPreActivity;
import com.welrovan.os14.slidingmenu.BaseActivity;

import app.colors.BackgroundExecutor;

import java.util.ArrayList;
import java.util.Set;

/** The home screen: the activity that the manifest starts for MAIN + HOME. */
public class Launcher extends BaseActivity implements ActivityContext, View.OnClickListener, View.OnLongClickListener,
        LauncherModel.Callbacks {
    /** Whether a swipe up on the dock pulls up all apps (instead of the dock's fling actions). */
    public static boolean ALL_APPS_PULL_UP;
    /** When the launcher last went to the background (default preferences), for the keep-alive job. */
    public static final String PREF_LAUNCHER_STOP_TIMES = "pref_launcher_stop_times";
    /** The icon background drawn below dock icons that have swipe gestures, when one is set. */
    public static BitmapDrawable sBackgroundIconBelow;
    /** The dock-gesture dialog (a DockGesturesInfo) while it is open. */
    public Object dockGesturesInfo;
    private LayoutBackupManager mBadgeDataProvider;
    private final launcher.blur.WallpaperBlurReceiver mWallpaperBlurReceiver = new launcher.blur.WallpaperBlurReceiver();
    public Workspace mWorkspace;
    private DragLayer mDragLayer;
    private Hotseat mHotseat;
    private DragController mDragController;
    private LauncherModel mModel;
    private IconCache mIconCache;
    private DeviceProfile mDeviceProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState app = LauncherAppState.getInstance(this);
        mModel = app.setLauncher(this);
        mDeviceProfile = app.getDynamicGrid().getDeviceProfile();
        mIconCache = app.getIconCache();
        mDragController = new DragController(this);
        checkForLocaleChange();
        setContentView(R.layout.launcher);
        // The left sidebar: behind the desktop, opened by a swipe from the left edge.
        getSlidingMenu().setMenu(new com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom(this, null));
        isSideBar = true;
        setupViews();
        showTermsOnFirstRun();
        mBadgeDataProvider = new LayoutBackupManager(this, 1);
        mModel.startLoader();
        android.content.IntentFilter themeFilter = new android.content.IntentFilter(getPackageName() + ".ACTION_APPLY_THEME");
        themeFilter.addAction("apply_icon_pack");
        compat.ReceiverCompat.registerReceiver(this, mThemeReceiver, themeFilter, 4);
        // The blurred wallpaper behind the dock, folders and panels: made now and at each wallpaper change.
        compat.ReceiverCompat.registerReceiver(this, mWallpaperBlurReceiver, new android.content.IntentFilter(Intent.ACTION_WALLPAPER_CHANGED), 2);
        launcher.blur.WallpaperBlurReceiver.rebuild(this);
        getContentResolver().registerContentObserver(android.net.Uri.parse("content://" + getPackageName() + ".grid_control"), true, mIconLookObserver);
        UnreadCountBadges.watch(this, mUnreadCountObserver);
        AliveJobService.startUploadService(this);
        services.ControlCenterService.apply(this, PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_enable_control_center", false));
        com.welrovan.os14.notificationtoolbar.OverlayService.apply(this, com.welrovan.os14.launcher.setting.data.SettingData.getCommonEnableNotificationToolbar(this));
        // The start jobs: suggestions in the background, ads, tracking reset, bidding SDK.
        BackgroundExecutor.execute(new LauncherBackgroundTask(this, 0));
        new LauncherBackgroundTask(this, 1).run();
        new LauncherBackgroundTask(this, 2).run();
        new LauncherBackgroundTask(this, 4).run();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putLong(PREF_LAUNCHER_STOP_TIMES, System.currentTimeMillis()).apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mThemeReceiver);
        unregisterReceiver(mWallpaperBlurReceiver);
        getContentResolver().unregisterContentObserver(mIconLookObserver);
        getContentResolver().unregisterContentObserver(mUnreadCountObserver);
        if (mAppWidgetHost != null) mAppWidgetHost.stopListening();
    }

    /**
     * A theme applied in the store (<package>.ACTION_APPLY_THEME, its package in EXTRA_THEME_PKG) or an icon pack
     * applied in the picker or the icon studio (apply_icon_pack, after they stored its settings) goes into the
     * icon cache; then the desktop is loaded and bound again with the new icons. A theme without a package
     * changes nothing.
     */
    private final android.content.BroadcastReceiver mThemeReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, Intent intent) {
            if ("apply_icon_pack".equals(intent.getAction())) {
                // a pack saved in the icon studio or a built-in one of the picker (its apply names it) draws the icons from now on
                String pack = intent.getStringExtra("extra_icon_pack");
                if (pack != null && IconCache.packConfig(context, pack) != null) {
                    Utilities.getPrefs(context).edit().putString("theme_icon_pack", pack).apply();
                }
                mIconCache.updateIconConfig();
                mIconCache.updateColorAdapter();
            } else {
                String pkg = intent.getStringExtra("EXTRA_THEME_PKG");
                if (android.text.TextUtils.isEmpty(pkg)) return;
                mIconCache.setThemePackage(pkg);
            }
            mIconCache.flush();
            mIconCache.mHadChangeTheme = true;
            mModel.startLoader();
        }
    };

    /**
     * An icon look the picker applies through the launcher's grid_control provider (a shape, stroke, mask,
     * icon back, decoration or colour; not its previews) redraws the icons as apply_icon_pack does.
     */
    private final IconLookObserver mIconLookObserver = new IconLookObserver(this);

    private static final class IconLookObserver extends android.database.ContentObserver {
        private final Launcher launcher;

        IconLookObserver(Launcher launcher) {
            super(new android.os.Handler(android.os.Looper.getMainLooper()));
            this.launcher = launcher;
        }

        @Override
        public void onChange(boolean selfChange, android.net.Uri uri) {
            if (uri != null && uri.getLastPathSegment() != null && !uri.getLastPathSegment().endsWith("_preview")) {
                launcher.mThemeReceiver.onReceive(launcher, new Intent("apply_icon_pack"));
            }
        }
    }

    private void setupViews() {
        mDragLayer = findViewById(R.id.drag_layer);
        mDragLayer.setup(this, mDragController);
        mWorkspace = findViewById(R.id.workspace);
        mWorkspace.setPageIndicator(findViewById(R.id.page_indicator));
        mHotseat = findViewById(R.id.hotseat);
        mHotseat.setScreenNum(1);
        mHotseat.setup(this);
        mHotseat.getLayoutParams().height = mDeviceProfile.hotseatBarHeightPx + mHotseat.getPaddingBottom(); // + the search bar setup() reserved
        mDragController.addDropTarget(mWorkspace);
        mDragController.addDropTarget((DeleteDropTarget) findViewById(R.id.delete_target_text));
    }

    @Override
    public DeviceProfile getDeviceProfile() {
        return mDeviceProfile;
    }

    @Override
    public DragController getDragController() {
        return mDragController;
    }

    @Override
    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    @Override
    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public Hotseat getHotseat() {
        return mHotseat;
    }

    /** The dock's cells: its current page. */
    CellLayout getHotseatLayout() {
        return mHotseat.getLayout();
    }

    public LauncherModel getModel() {
        return mModel;
    }

    /** An icon view for info, which starts its app when tapped. */
    View createShortcut(ShortcutInfo info) {
        BubbleTextView favorite = new BubbleTextView(this);
        favorite.applyFromShortcutInfo(info, mIconCache);
        favorite.setOnClickListener(this);
        favorite.setOnLongClickListener(this);
        return favorite;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof ShortcutInfo) startActivitySafely(v, ((ShortcutInfo) tag).intent, tag);
        else if (v instanceof FolderIcon) openFolder((FolderIcon) v);
    }

    /** A long press on a desktop or dock item picks it up to be dragged and shows its quick-action menu. */
    @Override
    public boolean onLongClick(View v) {
        if (v instanceof CellLayout) { // an empty spot of a desktop page: the settings chooser (Launcher1)
            new Launcher1(this, REQUEST_SETTING_CHOOSE).run();
            return true;
        }
        if (!(v.getTag() instanceof ItemInfo)) return false;
        mWorkspace.startDrag(v);
        return true;
    }

    OSAppLibraryLayout mAppLibrary;
    private AppLibraryBackCallback mAppLibraryBack;

    /** Shows the app library over the desktop (its folders as the model holds them); back closes it. */
    public void showAppLibrary() {
        if (mAppLibrary == null) {
            mAppLibrary = new OSAppLibraryLayout(this, null);
            mAppLibrary.setBackgroundColor(0xE6202020);
            mDragLayer.addView(mAppLibrary, new android.widget.FrameLayout.LayoutParams(-1, -1));
            mAppLibraryBack = new AppLibraryBackCallback(mAppLibrary);
            getOnBackPressedDispatcher().addCallback(this, mAppLibraryBack);
        }
        OSAppLibraryLayout.refreshLibrary(mAppLibrary);
        mAppLibrary.setVisibility(View.VISIBLE);
        mAppLibraryBack.setEnabled(true);
    }

    /** Back while the app library shows: the desktop again. */
    static final class AppLibraryBackCallback extends androidx.activity.OnBackPressedCallback {
        private final View library;

        AppLibraryBackCallback(View library) {
            super(false);
            this.library = library;
        }

        @Override
        public void handleOnBackPressed() {
            library.setVisibility(View.GONE);
            setEnabled(false);
        }
    }

    /** The "show status bar" setting: off, the desktop takes the whole screen. */
    @Override
    protected void onResume() {
        super.onResume();
        if (com.welrovan.os14.launcher.setting.data.SettingData.getDesktopShowStatusBar(this)) {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // "Dark status bar icons": setLightStatusBar's false asks the system for dark icons
        app.ui2.UiUtils.setLightStatusBar(this, !com.welrovan.os14.launcher.setting.data.SettingData.getDesktopStatusDarkIcon(this));
        // badges switched off in the settings: the counts drawn go too; on again, the notifications still showing count
        if (!com.welrovan.os14.launcher.setting.data.SettingData.getNotificationBadge(this)) {
            updateIconBadges(mBadgeDataProvider.clearBadges());
            mBadgesCleared = true;
        } else if (mBadgesCleared && ShowBadgeListenerService.myService != null) {
            mBadgesCleared = false;
            ShowBadgeListenerService.myService.postActiveNotifications();
        }
        UnreadCountBadges.apply(this);
        mHotseat.applySettings(); // the dock's background and names as the settings left them
        if (mAppLibrary != null && mAppLibrary.getVisibility() == View.VISIBLE) OSAppLibraryLayout.refreshLibrary(mAppLibrary); // apps hidden meanwhile
        DisplayPreActivity.applyRegularSchedule(this, com.welrovan.os14.launcher.setting.data.SettingData.getNightModeRegular(this));
        quavetro.LegacyQuaveTroOverlay.applyRegularSchedule(this); // the eye-protection layer's timed schedule
    }

    /** Whether the badges were cleared (switched off) since the notifications last counted on them. */
    private boolean mBadgesCleared;
    /** The call log, the messages or Gmail changed: the count rows' badges are counted again. */
    private final GmailContentObserver mUnreadCountObserver = new GmailContentObserver(this);

    /** The notification counts of the icons' badges. */
    public LayoutBackupManager getBadgeDataProvider() {
        return mBadgeDataProvider;
    }

    /** Redraws the badges of the icons whose package is in packages. */
    public void updateIconBadges(Set<PackageKey> packages) {
        PackageKey key = new PackageKey(null);
        for (ShortcutAndWidgetContainer icons : mWorkspace.getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < icons.getChildCount(); i++) {
                View v = icons.getChildAt(i);
                if (v.getTag() instanceof ItemInfo && key.updateFromItemInfo((ItemInfo) v.getTag()) && packages.contains(key)) {
                    if (v instanceof BubbleTextView) ((BubbleTextView) v).applyBadgeState((ItemInfo) v.getTag(), true);
                    else v.invalidate();
                }
            }
        }
    }

    /** The voice search of the dock's search bar. */
    public void startVoice() {
        startActivitySafely(null, new Intent(android.speech.RecognizerIntent.ACTION_WEB_SEARCH), null);
    }

    public boolean startActivitySafely(View v, Intent intent, Object tag) {
        if (intent == null) return false;
        if (getPackageName().equals(intent.getScheme())) { // a toolbox entry names one of the launcher's own tools
            onToolboxUri(intent.getData().getAuthority());
            return true;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (com.welrovan.os14.launcher.locker.UnlockPatternActivity.askIfAppLocked(this, intent)) return true; // the app lock's pattern first
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    // ---- LauncherModel.Callbacks: the model hands the saved desktop over in these calls ----

    @Override
    public void bindScreens(ArrayList<Long> orderedScreenIds) {
        mWorkspace.removeAllWorkspaceScreens();
        for (int i = 0; i < mHotseat.getChildCount(); i++) mHotseat.syncPageItems(i, true);
        for (long screenId : orderedScreenIds) mWorkspace.insertNewWorkspaceScreen(screenId);
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items, int start, int end, boolean forceAnimateIcons) {
        for (int i = start; i < end; i++) {
            ItemInfo item = items.get(i);
            View view;
            if (item instanceof ShortcutInfo) view = createShortcut((ShortcutInfo) item);
            else if (item instanceof FolderInfo) view = createFolderIcon((FolderInfo) item);
            else continue;
            mWorkspace.addInScreen(view, item.container, item.screenId, item.cellX, item.cellY, item.spanX, item.spanY, false, false);
        }
    }

    /** A folder's icon; an expanded folder shows its first items as a grid (FolderExpandLayout) in place of the preview. */
    private FolderIcon createFolderIcon(FolderInfo info) {
        FolderIcon icon = FolderIcon.fromXml(R.layout.folder_icon, this, null, info);
        if (!info.expandFolder) return icon;
        FolderExpandLayout expand = (FolderExpandLayout) getLayoutInflater().inflate(R.layout.folder_expand_layout, icon, false);
        icon.mPreviewBackground.setVisibility(View.GONE);
        icon.addView(expand, 0);
        expand.setupLayout(icon);
        return icon;
    }

    @Override
    public void bindFolders(BgDataModel.ItemMap<FolderInfo> folders) {
    }

    /** A saved widget goes on its page: a built-in one by its kind, a system one through the widget host (not when its provider is gone). */
    @Override
    public void bindAppWidget(LauncherAppWidgetInfo item) {
        if (item.itemType == LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET) { // a built-in widget: its view by kind, kept state by row id
            View kk = getKKWidgetHost().createView(this, item.appWidgetId, item, item.id);
            if (kk == null) return;
            kk.setTag(item);
            kk.setOnLongClickListener(this);
            mWorkspace.addInScreen(kk, item.container, item.screenId, item.cellX, item.cellY, item.spanX, item.spanY, false, false);
        }
        if (item.itemType != LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET) return;
        android.appwidget.AppWidgetProviderInfo info = android.appwidget.AppWidgetManager.getInstance(this).getAppWidgetInfo(item.appWidgetId);
        if (info == null) return;
        android.appwidget.AppWidgetHostView view = getAppWidgetHost().createView(this, item.appWidgetId, info);
        view.setAppWidget(item.appWidgetId, info);
        view.setTag(item);
        view.setOnLongClickListener(this);
        mWorkspace.addInScreen(view, item.container, item.screenId, item.cellX, item.cellY, item.spanX, item.spanY, false, false);
    }

    @Override
    public void finishBindingItems() {
        mWorkspaceLoading = false;
        if (mChayeLoadingLayout != null && getSharedPrefs().getBoolean(PREF_TERMS_ACCEPTED, false)) mChayeLoadingLayout.setVisibility(View.GONE);
        mWorkspace.setCurrentPage(mWorkspace.getCurrentPage());
    }

    @Override
    public void bindAllApplications(ArrayList<AppInfo> apps) {
        mAllApps = apps;
        if (mAppsCustomizeTabHost != null) mAppsCustomizeTabHost.setApps(apps);
    }

    @Override
    public void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated,
            ArrayList<ItemInfo> addAnimated, ArrayList<AppInfo> addedApps) {
        if (newScreens != null) {
            for (long screenId : newScreens) {
                if (mWorkspace.getScreenWithId(screenId) == null) mWorkspace.insertNewWorkspaceScreen(screenId);
            }
        }
        if (addNotAnimated != null) bindItems(addNotAnimated, 0, addNotAnimated.size(), false);
        if (addAnimated != null) bindItems(addAnimated, 0, addAnimated.size(), true);
        if (addedApps != null && !addedApps.isEmpty()) bindChangedApps();
    }

    /** The apps (AppInfo) of an updated package: their desktop, dock and folder icons show the new title and icon. */
    @Override
    public void bindAppsUpdated(ArrayList<?> apps) {
        java.util.HashSet<android.content.ComponentName> changed = new java.util.HashSet<>();
        for (Object app : apps) changed.add(((AppInfo) app).componentName);
        for (ShortcutAndWidgetContainer icons : mWorkspace.getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < icons.getChildCount(); i++) {
                View v = icons.getChildAt(i);
                if (v instanceof BubbleTextView && v.getTag() instanceof ShortcutInfo
                        && changed.contains(((ShortcutInfo) v.getTag()).getTargetComponent())) {
                    ((BubbleTextView) v).applyFromShortcutInfo((ShortcutInfo) v.getTag(), mIconCache);
                } else if (v instanceof FolderIcon) {
                    ((FolderIcon) v).onItemsChanged();
                }
            }
        }
        bindChangedApps();
    }

    /** The items of removed apps leave the desktop, the dock and their folders. */
    @Override
    public void bindAppsRemoved(ArrayList<ItemInfo> items) {
        for (ShortcutAndWidgetContainer icons : mWorkspace.getAllShortcutAndWidgetContainers()) {
            for (int i = icons.getChildCount() - 1; i >= 0; i--) {
                View v = icons.getChildAt(i);
                if (items.contains(v.getTag())) mWorkspace.removeWorkspaceItem(v);
                else if (v instanceof FolderIcon) ((FolderIcon) v).onItemsChanged();
            }
        }
        bindChangedApps();
    }

    /** The drawer shows the model's app list again after a package change. */
    private void bindChangedApps() {
        synchronized (LauncherProvider.mCommonFavorite) {
            bindCommonItems(LauncherProvider.mCommonFavorite);
        }
    }

    /** Opens the folder of folderIcon over the desktop, closing another open one first. */
    public void openFolder(FolderIcon folderIcon) {
        Folder folder = folderIcon.mFolder;
        if (mWorkspace.openFolder == folder) return;
        closeFolder();
        mWorkspace.openFolder = folder;
        folder.animateOpen();
    }

    public void closeFolder() {
        Folder folder = mWorkspace.openFolder;
        if (folder != null) folder.animateClosed();
    }

    private AppsCustomizeTabHost mAppsCustomizeTabHost;
    private ArrayList<AppInfo> mAllApps = new ArrayList<>();

    public AppsCustomizeTabHost getAppsCustomizeTabHost() {
        return mAppsCustomizeTabHost;
    }

    /** Shows the app drawer over the desktop, its apps as the model last bound them; when animated, with its open animation. */
    public void showAllApps(boolean animated, boolean resetPage) {
        if (mAppsCustomizeTabHost == null) {
            mAppsCustomizeTabHost = (AppsCustomizeTabHost) getLayoutInflater().inflate(R.layout.apps_customize_pane, mDragLayer, false);
            mDragLayer.addView(mAppsCustomizeTabHost);
        }
        mAppsCustomizeTabHost.setApps(mAllApps);
        if (resetPage) mAppsCustomizeTabHost.mAppsCustomizePane.setCurrentPage(0);
        mAppsCustomizeTabHost.setVisibility(View.VISIBLE);
        mAppsCustomizeTabHost.animateOpen(animated);
        setDesktopVisible(false); // a see-through drawer shows the wallpaper, not the desktop's icons under its own
    }

    private void setDesktopVisible(boolean visible) {
        mWorkspace.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (mHotseat != null) mHotseat.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** The folders of the desktop by id, as bound. */
    public static final java.util.HashMap<Long, FolderInfo> sFolders = new java.util.HashMap<>();
    private static int sCounter;
    /** The item whose add waits for a result (a widget's configure screen), with the place it goes to. */
    private final ItemInfo mPendingAddInfo = new ItemInfo();
    private android.appwidget.AppWidgetProviderInfo mPendingAddWidgetInfo;
    /** The widget id allocated for the pending add, until its bind or configure answer. */
    private int mPendingAppWidgetId = -1;
    /** The "hidden apps" notice over the launcher while it shows. */
    public View hideAppNotice;
    private boolean mWorkspaceLoading = true;

    public static Launcher getLauncher(android.content.Context context) {
        return (Launcher) context;
    }

    /** The launcher's own preferences (cling and notice flags). */
    public static android.content.SharedPreferences getPreferences(Launcher launcher) {
        return launcher.getSharedPrefs();
    }

    public android.content.SharedPreferences getSharedPrefs() {
        return getSharedPreferences(LauncherApplication.class.getPackage().getName() + ".prefs", MODE_PRIVATE);
    }

    /** The root of the launcher's window content, over which notices and dialogs views are laid. */
    public static android.widget.FrameLayout getRootLayout(Launcher launcher) {
        return launcher.mDragLayer;
    }

    /** The layer that blur views are put in, above the desktop. */
    public static android.widget.FrameLayout getBlurLayer(Launcher launcher) {
        return launcher.mDragLayer;
    }

    public static ItemInfo getPendingInfo(Launcher launcher) {
        return launcher.mPendingAddInfo;
    }

    public static android.appwidget.AppWidgetProviderInfo getPendingWidgetInfo(Launcher launcher) {
        return launcher.mPendingAddWidgetInfo;
    }

    public static int getCounter() {
        return sCounter;
    }

    public static void setCounter(int counter) {
        sCounter = counter;
    }

    /** Forgets the state kept across launcher instances. */
    public static void clearState() {
        sFolders.clear();
        sCounter = 0;
    }

    /** While the model binds the desktop, items are not moved or added by the user. */
    public boolean isWorkspaceLocked() {
        return mWorkspaceLoading;
    }

    /** Ends the drop mode that an add from the tray started: back to the plain desktop. */
    public void exitSpringLoadedDragMode() {
        if (mAppsCustomizeTabHost != null) mAppsCustomizeTabHost.setVisibility(View.GONE);
        setDesktopVisible(true);
    }

    /** As exitSpringLoadedDragMode, after the drop has shown (longer when extendedDelay); nothing when the drop failed. */
    public void exitSpringLoadedDragModeDelayed(boolean successfulDrop, boolean extendedDelay) {
        if (!successfulDrop) return;
        mWorkspace.postDelayed(this::exitSpringLoadedDragMode, extendedDelay ? 600 : 300);
    }

    /**
     * The widget appWidgetId goes in the database and on the desktop at the pending item's cell of container and
     * screenId, shown by hostView (or a new view of the widget host when null).
     */
    public static void completeAddAppWidget(Launcher launcher, int appWidgetId, long container, long screenId,
            android.appwidget.AppWidgetHostView hostView, android.appwidget.AppWidgetProviderInfo appWidgetInfo) {
        ItemInfo pending = launcher.mPendingAddInfo;
        if (appWidgetInfo == null) appWidgetInfo = android.appwidget.AppWidgetManager.getInstance(launcher).getAppWidgetInfo(appWidgetId);
        if (appWidgetInfo == null) return;
        LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(appWidgetId, appWidgetInfo.provider);
        info.spanX = Math.max(1, pending.spanX);
        info.spanY = Math.max(1, pending.spanY);
        LauncherModel.addItemToDatabase(launcher, info, container, screenId, pending.cellX, pending.cellY);
        if (hostView == null) hostView = launcher.getAppWidgetHost().createView(launcher, appWidgetId, appWidgetInfo);
        hostView.setAppWidget(appWidgetId, appWidgetInfo);
        hostView.setTag(info);
        launcher.mWorkspace.addInScreen(hostView, container, screenId, info.cellX, info.cellY, info.spanX, info.spanY, false, false);
        pending.container = pending.screenId = -1;
        launcher.mPendingAddWidgetInfo = null;
    }

    private LauncherAppWidgetHost mAppWidgetHost;

    public LauncherAppWidgetHost getAppWidgetHost() {
        if (mAppWidgetHost == null) {
            mAppWidgetHost = new LauncherAppWidgetHost(this, APPWIDGET_HOST_ID);
            mAppWidgetHost.startListening();
        }
        return mAppWidgetHost;
    }

    static final int APPWIDGET_HOST_ID = 1024;

    public static Verifier getVerifier(Launcher launcher) {
        return new Verifier(launcher);
    }

    /** The app check: the launcher runs only as part of this package's own application. */
    public static final class Verifier {
        private final Launcher launcher;

        Verifier(Launcher launcher) {
            this.launcher = launcher;
        }

        public void verityApplication() {
            android.app.Application app = launcher.getApplication();
            if (!(app instanceof LauncherApplication)
                    || !launcher.getPackageName().equals(LauncherApplication.class.getPackage().getName())) {
                launcher.finish();
            }
        }
    }

    /**
     * When the locale, mcc or mnc differ from the last run's (file launcher.preferences), the icon titles are
     * stale: the icon cache is emptied and the new configuration is written by a Launcher10 thread.
     */
    private void checkForLocaleChange() {
        LocaleConfiguration last = new LocaleConfiguration();
        try (java.io.DataInputStream in = new java.io.DataInputStream(openFileInput("launcher.preferences"))) {
            last.locale = in.readUTF();
            last.mcc = in.readInt();
            last.mnc = in.readInt();
        } catch (java.io.IOException e) {
            // no file yet (first run) or a broken one: counts as changed
        }
        android.content.res.Configuration config = getResources().getConfiguration();
        String locale = config.getLocales().get(0).toString();
        if (!locale.equals(last.locale) || config.mcc != last.mcc || config.mnc != last.mnc) {
            last.locale = locale;
            last.mcc = config.mcc;
            last.mnc = config.mnc;
            mIconCache.flush();
            new Launcher10(this, last).start();
        }
    }

    /** The locale, mcc and mnc the launcher last ran under (file launcher.preferences). */
    public static final class LocaleConfiguration {
        public String locale;
        public int mcc = -1;
        public int mnc = -1;
    }

    /**
     * Watches content for its owner: the system settings for a DigitalClock (it re-reads its 12/24-hour format), the
     * count rows' providers for the Launcher (their badges are counted again).
     */
    public static final class GmailContentObserver extends android.database.ContentObserver {
        private final Object owner;

        public GmailContentObserver(Object owner) {
            super(new android.os.Handler(android.os.Looper.getMainLooper()));
            this.owner = owner;
        }

        @Override
        public void onChange(boolean selfChange) {
            if (owner instanceof DigitalClock) DigitalClock.updateFormat((DigitalClock) owner);
            else if (owner instanceof Launcher) UnreadCountBadges.apply((Launcher) owner);
        }
    }

    /** Whether a desktop-lock dialog is open now. */
    public boolean isAlreadyOpenLockDialog;
    private static final int REQUEST_ADD_APPS_TO_FOLDER = 72;
    private final ArrayList<Integer> mAddAppsFolderIds = new ArrayList<>();

    /** Opens the add-apps screen for folder: the app chooser without the packages the folder holds. */
    public void requestAddAppsToFolder(FolderInfo folder) {
        StringBuilder held = new StringBuilder();
        for (ShortcutInfo item : folder.contents) held.append(item.getTargetComponent().getPackageName()).append(';');
        mAddAppsFolderIds.clear();
        mAddAppsFolderIds.add((int) folder.id);
        ABCChoseAppsActivity.startActivityForComponentNameResult(this, new ArrayList<>(), held.toString(),
                String.valueOf(folder.title), REQUEST_ADD_APPS_TO_FOLDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTING_CHOOSE) {
            removeBlurWorkspace();
            if (resultCode == RESULT_OK) mWorkspace.enterOverviewMode(true);
            else if (resultCode == RESULT_FIRST_USER) com.midelor.wallpaperwall.WallpaperWallGuideActivity.start(this);
        }
        if (requestCode == 16 && resultCode == RESULT_OK && mEditItemInfo != null && data != null) mEditItemInfo.setIcon(data.getParcelableExtra("icon"));
        if (requestCode == com.welrovan.os14.launcher.gesture.AppChooserActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            onDockGestureAppChosen(data);
        }
        if (requestCode == REQUEST_SUPER_FOLDER_CONFIG && resultCode == RESULT_OK && data != null) onSuperFolderConfigured(data);
        if (requestCode == REQUEST_UNLOCK_DESKTOP && resultCode == RESULT_OK) com.welrovan.os14.launcher.util.UIUtil.sDesktopUnlockTime = System.currentTimeMillis();
        if (requestCode == REQUEST_BIND_APPWIDGET || requestCode == REQUEST_CREATE_APPWIDGET) onAppWidgetResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEW_FOLDER_APPS && resultCode == RESULT_OK && data != null) onNewFolderAppsChosen(data);
        if (requestCode == REQUEST_SUPER_FOLDER_APPS && resultCode == RESULT_OK && data != null) onSuperFolderAppsChosen(data.getStringArrayListExtra("extra_selected"));
        if (requestCode == REQUEST_PRIVATE_FOLDER_APPS && resultCode == RESULT_OK && data != null) onPrivateFolderAppsChosen(data.getStringExtra("intent_key_apps"));
        if (requestCode == REQUEST_TOOLBOX && resultCode == RESULT_OK && data != null) onToolboxUri(data.getStringExtra("toolbox_uri"));
        // the photo picked for a compose widget's photo layer goes to the slot that asked
        if (requestCode == com.welrovan.os14.launcher.widget.ComposeWidgetView.REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            com.welrovan.os14.launcher.widget.ComposeWidgetView.onPhotoPicked(data.getData());
        }
        if (requestCode != REQUEST_ADD_APPS_TO_FOLDER || resultCode != RESULT_OK || data == null) return;
        ArrayList<ShortcutInfo> apps = new ArrayList<>();
        for (android.content.ComponentName cn : data.<android.content.ComponentName>getParcelableArrayListExtra("intent_key_apps")) {
            apps.add(new ShortcutInfo(cn, mIconCache));
        }
        ArrayList<ArrayList<ShortcutInfo>> appLists = new ArrayList<>();
        appLists.add(apps);
        new AddAppsToFolderRunnable(new Launcher$4(this), mAddAppsFolderIds, 0, appLists).run();
    }

    /** The action or app chosen for a dock icon's swipe (AppChooserActivity) becomes the open dock-gesture dialog's choice. */
    private void onDockGestureAppChosen(Intent data) {
        if (!(dockGesturesInfo instanceof DockGesturesInfo)) return;
        DockGesturesInfo gestures = (DockGesturesInfo) dockGesturesInfo;
        boolean down = data.getIntExtra(com.welrovan.os14.launcher.gesture.AppChooserActivity.EXTRA_DIRECTION, 3) == 4;
        int action = data.getIntExtra(com.welrovan.os14.launcher.gesture.AppChooserActivity.EXTRA_ACTION, -1);
        if (action >= 0) { // one of the actions the gesture runs itself
            if (down) gestures.setDockSwipeDownSpinner(gestures.downSpinnerSwitch = action);
            else gestures.setDockSwipeUpSpinner(gestures.upSpinnerSwitch = action);
            return;
        }
        android.content.ComponentName cn;
        try {
            cn = Intent.parseUri(data.getStringExtra(com.welrovan.os14.launcher.gesture.AppChooserActivity.EXTRA_APP_URI), 0).getComponent();
        } catch (java.net.URISyntaxException | NullPointerException e) {
            return;
        }
        if (cn == null) return;
        String app = cn.getPackageName() + ";" + cn.getClassName() + ";" + data.getStringExtra(com.welrovan.os14.launcher.gesture.AppChooserActivity.EXTRA_APP_LABEL);
        if (down) {
            gestures.downSpinnerSwitch = 6;
            gestures.downLauncherApp = app;
            gestures.setDockSwipeDownSpinner(6);
        } else {
            gestures.upSpinnerSwitch = 6;
            gestures.upLauncherApp = app;
            gestures.setDockSwipeUpSpinner(6);
        }
    }

    /** The unlock pattern asked for by the desktop-lock dialog: right, the desktop is open for five minutes. */
    public static final int REQUEST_UNLOCK_DESKTOP = 1103;

    /** The apps picked for a new folder by the edit-mode tray's folder tool (EditModePagedView, specialTag 256). */
    static final int REQUEST_NEW_FOLDER_APPS = 35;

    /** The apps picked (the picker asks for two at least) become a new folder in the first free cell of the current page. */
    private void onNewFolderAppsChosen(Intent data) {
        ArrayList<android.content.ComponentName> picked = data.getParcelableArrayListExtra("intent_key_apps");
        if (picked != null && !picked.isEmpty()) addFolderOfApps(getText(R.string.new_folder_name), LauncherSettings.Favorites.ITEM_TYPE_FOLDER, picked);
    }

    /** A folder (of itemType) holding apps, stored in the first free cell of the current page. */
    private void addFolderOfApps(CharSequence title, int itemType, java.util.List<android.content.ComponentName> picked) {
        int index = mWorkspace.getPageNearestToCenterOfScreen();
        CellLayout page = (CellLayout) mWorkspace.getChildAt(index == -1 ? mWorkspace.getNextPage() : index);
        long screenId = mWorkspace.getIdForScreen(page);
        int[] cell = new int[2];
        if (screenId < 0 || !page.getVacantCell(cell)) {
            showOutOfSpaceMessage(false);
            return;
        }
        FolderInfo folder = new FolderInfo();
        folder.title = title;
        folder.itemType = itemType;
        LauncherModel.addItemToDatabase(this, folder, LauncherSettings.Favorites.CONTAINER_DESKTOP, screenId, cell[0], cell[1]);
        sFolders.put(folder.id, folder);
        FolderIcon icon = createFolderIcon(folder);
        mWorkspace.addInScreen(icon, LauncherSettings.Favorites.CONTAINER_DESKTOP, screenId, cell[0], cell[1], 1, 1, false, false);
        for (android.content.ComponentName cn : picked) icon.addItem(new ShortcutInfo(cn, mIconCache));
    }

    /** The edit-mode tray's super-folder tool: its apps (EditModePagedView.showHideAppsPicker, SelectAppsActivity). */
    static final int REQUEST_SUPER_FOLDER_APPS = 36;
    /** The edit-mode tray's private-folder tool (EditModePagedView, specialTag 258, ABCChoseAppsActivity). */
    static final int REQUEST_PRIVATE_FOLDER_APPS = 69;

    /** The apps (packages) picked for a super folder become one, with their launcher entries, in the first free cell of the current page. */
    private void onSuperFolderAppsChosen(ArrayList<String> packages) {
        if (packages == null) return;
        ArrayList<android.content.ComponentName> picked = new ArrayList<>();
        for (AppInfo app : mAllApps) if (packages.contains(app.componentName.getPackageName())) picked.add(app.componentName);
        if (!picked.isEmpty()) addFolderOfApps(getText(R.string.abc_launcher_superfolder), LauncherSettings.Favorites.ITEM_TYPE_FOLDER, picked);
    }

    /** The apps picked for the private folder (a JSON list of hideapps.App) are kept as its apps, and the folder goes on the desktop. */
    private void onPrivateFolderAppsChosen(String json) {
        com.welrovan.os14.launcher.hideapps.App[] apps = android.text.TextUtils.isEmpty(json) ? null
                : new com.google.gson.Gson().fromJson(json, com.welrovan.os14.launcher.hideapps.App[].class);
        if (apps == null || apps.length == 0) return;
        com.welrovan.os14.launcher.setting.data.SettingData.setPrivateFolderAppsJson(this, json);
        ArrayList<android.content.ComponentName> picked = new ArrayList<>();
        for (com.welrovan.os14.launcher.hideapps.App app : apps) picked.add(android.content.ComponentName.unflattenFromString(app.componentName));
        addFolderOfApps(getText(R.string.abc_launcher_privatefolder), -4, picked); // -4: the private folder (EditModePagedView, Workspace25)
        refreshAllAppsView();
    }

    /** The toolbox screen (ToolboxActivity), opened by the toolbox folder's "Apps management" entry; it answers the tool picked. */
    static final int REQUEST_TOOLBOX = 1301;

    /**
     * A tool of the toolbox, by the name that the toolbox folder's entries ("<package>://name") and the toolbox
     * screen's result (toolbox_uri) give.
     */
    void onToolboxUri(String name) {
        if (name == null) return;
        switch (name) {
            case "apps_manager": startActivityForResult(new Intent(this, com.welrovan.toolboxlib.ToolboxActivity.class), REQUEST_TOOLBOX); break;
            case "hide_app": startActivity(new Intent(this, HideAppsSettingActivity.class)); break;
            case "t9_search": com.welrovan.os14.launcher.util.UIUtil.startGestureAction(0, this, 2, null, null); break;
            case "control_center": com.welrovan.os14.launcher.util.UIUtil.startGestureAction(0, this, 3, null, null); break;
            case "launcher_edit_mode": com.welrovan.os14.launcher.util.UIUtil.startGestureAction(0, this, 5, null, null); break;
            case "tidy_icons": showTidyIconsDialog(); break;
            case "setting_switch": startActivity(new Intent(this, com.welrovan.os14.switchwidget.SettingSwitchActivity.class)); break;
            case "eye_protection":
            case "desktop_eye_protection": startActivity(new Intent(this, com.welrovan.sidebar.QuaveTroActivity.class)); break;
            case "feedback": app.iconconfig.AppDataStore.Companion.startFeedback(this); break;
        }
    }

    /** Asks how to tidy the desktop (the rarely used apps last, or not); its button tidies (TidyIconsClickListener). */
    private void showTidyIconsDialog() {
        android.widget.CheckBox withRarely = new android.widget.CheckBox(this);
        withRarely.setText(R.string.tidy_icons_rarely_used_last);
        androidx.appcompat.app.AlertDialog dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
                .setTitle(R.string.tidy_icons).setView(withRarely).setPositiveButton(R.string.tidy_icons, null)
                .setNegativeButton(android.R.string.cancel, null).show();
        TidyIconsClickListener tidy = new TidyIconsClickListener(this, withRarely);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            tidy.onClick(v);
            dialog.dismiss();
        });
    }

    /** The super-folder settings screen (Workspace25 action 108). */
    static final int REQUEST_SUPER_FOLDER_CONFIG = 24204;

    /** The size chosen in FolderSuperConfigActivity goes to the folder's icon on the desktop and is saved; its saved background shows on it. */
    private void onSuperFolderConfigured(Intent data) {
        FolderIcon icon = mWorkspace.getFolderIconForId(data.getIntExtra("folder_id", -1));
        if (icon == null) return;
        FolderInfo info = icon.getFolderInfo();
        CellLayout page = mWorkspace.getParentCellLayoutForView(icon);
        if (page != null) page.markCellsForView(icon, false);
        info.spanX = data.getIntExtra("spanX", info.spanX);
        info.spanY = data.getIntExtra("spanY", info.spanY);
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) icon.getLayoutParams();
        lp.cellHSpan = info.spanX;
        lp.cellVSpan = info.spanY;
        if (page != null) page.markCellsForView(icon, true);
        LauncherModel.updateItemInDatabase(this, info);
        if (icon.expandLayout instanceof FolderExpandLayout) ((FolderExpandLayout) icon.expandLayout).setFolderBg(theme.ThemePaths.getSuperFolderBgItem(this, (int) info.id));
        icon.requestLayout();
    }

    /** Adds apps at the end of folder through its desktop icon, which saves them. */
    public void addAppsToFolder(FolderInfo folder, java.util.List<ShortcutInfo> apps, boolean animate) {
        FolderIcon icon = folder == null ? null : mWorkspace.getFolderIconForId(folder.id);
        if (icon != null) for (ShortcutInfo app : apps) icon.addItem(app);
        if (icon != null) refreshDrawerFor(icon.getFolderInfo()); // the drawer no longer shows the added apps among its own apps
    }

    /** Search from the launcher (its search bar, the dock, a key press) opens the search page of the chosen style. */
    @Override
    public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
        Intent page = SearchStyleActivity.chosenSearchPage(this);
        if (page != null) startActivity(page);
        else com.example.search.SearchActivity.start(this, true, false);
    }

    /** The app drawer shows the apps' current icons again. */
    public void refreshAllAppsView() {
        if (mAppsCustomizeTabHost != null) mAppsCustomizeTabHost.setApps(mAllApps);
    }

    /** A folder's contents changed: for a drawer folder the drawer lays out its own apps again (those in the folder leave them). */
    void refreshDrawerFor(FolderInfo folder) {
        if (folder.container == LauncherSettings.Favorites.CONTAINER_DRAWER) refreshAllAppsView();
    }

    // ---- Buttons of the launcher's dialogs (LauncherDialogClickListener) ----

    public static void onPositiveDialogClick(Launcher launcher, android.content.DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void onNegativeDialogClick(Launcher launcher, android.content.DialogInterface dialog) {
        dialog.cancel();
    }

    public static void onNeutralDialogClick(Launcher launcher, android.content.DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void onDialogItemClick(Launcher launcher, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** The app of component stands once on the desktop: its duplicate shortcuts are removed (LauncherActionRunnable 0). */
    public static void handleComponent(Launcher launcher, android.content.ComponentName component) {
        new LauncherActionRunnable(0, launcher, new com.midelor.compat.ComponentKey(component, android.os.Process.myUserHandle())).run();
    }

    private View mOverlayView;

    /** The view laid over a desktop icon to point it out (removed again through Launcher$3). */
    public static View getOverlayView(Launcher launcher) {
        if (launcher.mOverlayView == null) launcher.mOverlayView = new View(launcher);
        return launcher.mOverlayView;
    }

    /** Lets the launcher turn with the device again after a step that held its orientation. */
    public void unlockScreenOrientation(boolean immediate) {
        if (immediate) setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        else mWorkspace.postDelayed(new Launcher1(this, 2), 500);
    }

    /** Tells that the desktop (or the dock, when isHotseatFull) has no room for another item. */
    public void showOutOfSpaceMessage(boolean isHotseatFull) {
        Toast.makeText(this, isHotseatFull ? R.string.hotseat_out_of_space : R.string.out_of_space, Toast.LENGTH_SHORT).show();
    }

    /** Whether the first-run teaching view (the desktop guide) is to show. */
    public static boolean isShowTeachingView;
    /** The view that asked for a runtime permission; it is told the answer. */
    public View mPermissionReqBaseView;

    // ---- members of the Launcher1/2/23/128..130 pieces: widgets model, blurred desktop, tidy icons ----

    /** The widgets the model read last (Launcher1 kind 1 binds them again). */
    public com.welrovan.os14.launcher.mode.WidgetsModel mWidgetsModel;
    /** The loading layout over the desktop while it shows (Launcher1 kind 5 brings it to the front). */
    public View mChayeLoadingLayout;
    /** The settings chooser (Launcher1), opened over the blurred desktop. */
    static final int REQUEST_SETTING_CHOOSE = 616;
    private com.welrovan.os14.launcher.blur.LauncherRootBlurView mBlurWorkspace;

    public void bindWidgetsModel(com.welrovan.os14.launcher.mode.WidgetsModel model) {
        mWidgetsModel = model;
    }

    /** The common apps (LauncherProvider.mCommonFavorite) are the drawer's apps. */
    public void bindCommonItems(ArrayList<AppInfo> apps) {
        bindAllApplications(new ArrayList<>(apps));
    }

    /** Lays a blurred picture of the desktop, tinted with color, over it in the blur layer until removeBlurWorkspace. */
    public void addBlurWorkspace(int color) {
        if (mBlurWorkspace != null) return;
        mBlurWorkspace = new com.welrovan.os14.launcher.blur.LauncherRootBlurView(this);
        mBlurWorkspace.blur(mDragLayer, color);
        getBlurLayer(this).addView(mBlurWorkspace, new android.widget.FrameLayout.LayoutParams(-1, -1));
    }

    /** Fades the blurred desktop out; BlurViewFadeOutListener takes it off the blur layer at the end. */
    public void removeBlurWorkspace() {
        com.welrovan.os14.launcher.blur.LauncherRootBlurView view = mBlurWorkspace;
        if (view == null) return;
        mBlurWorkspace = null;
        view.animate().alpha(0f).setDuration(200).setListener(new BlurViewFadeOutListener(this, view)).start();
    }

    /** Runs r on the desktop's (main) thread. */
    public static void runOnWorkspace(Launcher launcher, Runnable r) {
        launcher.mWorkspace.post(r);
    }

    /**
     * Tidies the desktop: on each page the icons and folders move up into the free cells in reading order (widgets
     * keep theirs) and are stored. With withRarely, the apps not used in the last 30 days go after the others.
     */
    public static void applyTidyIcons(Launcher launcher, boolean withRarely) {
        // the desktop as it stood is kept as an automatic layout backup first
        new LayoutBackupManager(launcher, 0).createBackup();
        long now = System.currentTimeMillis();
        java.util.Map<String, android.app.usage.UsageStats> usage = !withRarely ? null : ((android.app.usage.UsageStatsManager)
                launcher.getSystemService(USAGE_STATS_SERVICE)).queryAndAggregateUsageStats(now - 30L * 24 * 3600 * 1000, now);
        Workspace workspace = launcher.mWorkspace;
        for (int p = workspace.getChildCount() - 1; p >= 0; p--) {
            CellLayout page = (CellLayout) workspace.getChildAt(p);
            ShortcutAndWidgetContainer icons = page.getShortcutsAndWidgets();
            ArrayList<ItemInfo> items = new ArrayList<>();
            ArrayList<View> moving = new ArrayList<>();
            for (int i = 0; i < icons.getChildCount(); i++) {
                View v = icons.getChildAt(i);
                if (!(v.getTag() instanceof ItemInfo)) continue;
                ItemInfo item = (ItemInfo) v.getTag();
                items.add(item);
                item.requiresDbUpdate = !(item instanceof LauncherAppWidgetInfo);
                if (!item.requiresDbUpdate) continue;
                moving.add(v);
                android.content.ComponentName cn = item instanceof ShortcutInfo ? ((ShortcutInfo) item).getTargetComponent() : null;
                android.app.usage.UsageStats stats = usage == null || cn == null ? null : usage.get(cn.getPackageName());
                // LayoutReorder packs in row order: the rarely used apps are sorted after every other row
                if (usage != null && cn != null && (stats == null || stats.getTotalTimeInForeground() == 0)) item.cellY += page.getCountY();
            }
            if (moving.isEmpty()) continue;
            new LayoutReorder(LayoutGravity.TOP_BOTTOM, page.getCountX(), page.getCountY()).reorder(items);
            for (View v : moving) page.removeView(v);
            for (View v : moving) {
                ItemInfo item = (ItemInfo) v.getTag();
                LauncherModel.moveItemInDatabase(launcher, item, item.container, item.screenId, item.cellX, item.cellY);
                workspace.addInScreen(v, item.container, item.screenId, item.cellX, item.cellY, item.spanX, item.spanY, false, false);
            }
        }
    }

    // ---- the search page's recent apps ----
    /** The apps the search page lists as recent, handed over before it opens from the launcher. */
    public static final ArrayList<AppInfo> searchRecentApps = new ArrayList<>();

    public void setRecentAppsToSearchPage() {
        searchRecentApps.clear();
        searchRecentApps.addAll(mAllApps);
    }

    // ---- an app added from the edit-mode tray ----
    /** A shortcut of the app that data starts goes at (cellX, cellY) of the page screenId. */
    public void completeAddApplication(Intent data, long container, long screenId, int cellX, int cellY) {
        if (data == null || data.getComponent() == null) return;
        ShortcutInfo info = new ShortcutInfo(data.getComponent(), LauncherAppState.getInstance(this).getIconCache());
        mWorkspace.addApplicationShortcut(info, mWorkspace.getScreenWithId(screenId), container, screenId, isWorkspaceLocked(), cellX, cellY);
    }

    // ---- the drawer's app list (sorting screen) ----
    /** Takes the hidden apps and the apps of the private folder out of apps. */
    public static void hideAndPfolderAppIfNeeds(android.content.Context context, ArrayList<? extends ItemInfo> apps) {
        ArrayList<com.welrovan.os14.launcher.hideapps.App> hidden = com.welrovan.os14.launcher.setting.data.SettingData.getHideAndPFolderApps(context);
        apps.removeIf(app -> {
            for (com.welrovan.os14.launcher.hideapps.App h : hidden) if (h.equal(app)) return true;
            return false;
        });
    }

    /** Takes out of apps the apps that stand in the app library's folders. */
    public static void folderAppIfNeeds(ArrayList<AppInfo> apps) {
        java.util.HashSet<android.content.ComponentName> inFolders = new java.util.HashSet<>();
        synchronized (LauncherModel.sBgDataModel) {
            for (FolderInfo folder : LauncherModel.sAppLibraryFolders) for (ShortcutInfo s : folder.contents) inFolders.add(s.getTargetComponent());
        }
        apps.removeIf(app -> inFolders.contains(app.getTargetComponent()));
    }

    // ---- members of the long-press quick-action menu (Workspace25) ----
    /** Whether info starts one of the drawer's apps (so removing it from the desktop keeps the app). */
    public boolean isAllAppsShortcutRank(ShortcutInfo info) {
        android.content.ComponentName cn = info.getTargetComponent();
        if (cn == null) return false;
        for (AppInfo app : mAllApps) if (cn.equals(app.getTargetComponent())) return true;
        return false;
    }

    /** Tells, over the desktop, that the app went to the hidden apps; its box turns the notice off (HideAppNoticeClickListener). */
    public void showIOSHideAppNotice() {
        if (hideAppNotice != null) return;
        android.widget.LinearLayout notice = new android.widget.LinearLayout(this);
        notice.setOrientation(android.widget.LinearLayout.VERTICAL);
        notice.setBackgroundColor(0xEE303030);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        notice.setPadding(pad, pad, pad, pad);
        android.widget.TextView text = new android.widget.TextView(this);
        text.setText(R.string.hide_app_notice_text);
        text.setTextColor(0xFFFFFFFF);
        android.widget.CheckBox never = new android.widget.CheckBox(this);
        never.setText(R.string.hide_app_notice_never);
        never.setTextColor(0xFFFFFFFF);
        android.widget.Button ok = new android.widget.Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new HideAppNoticeClickListener(this, never));
        notice.addView(text);
        notice.addView(never);
        notice.addView(ok);
        hideAppNotice = notice;
        getRootLayout(this).addView(notice, new android.widget.FrameLayout.LayoutParams(-1, -2, android.view.Gravity.CENTER));
    }

    /** Opens the drawer (animated) at the page that shows the app of key. */
    public void positioningApp(boolean animated, com.midelor.compat.ComponentKey key) {
        showAllApps(animated, false);
        AppsCustomizePagedView pane = mAppsCustomizeTabHost.mAppsCustomizePane;
        ArrayList<AppInfo> apps = pane.getShownApps();
        DeviceProfile grid = getDeviceProfile();
        int perPage = grid.allAppsPortraitGridNumCols * grid.allAppsPortraitGridNumRows;
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).toComponentKey().equals(key)) {
                pane.snapToPage(i / perPage);
                return;
            }
        }
    }

    // ---- theme applying (guide) ----
    /** The compose widget widgetId takes the style name (and the category, when one is given). */
    public static void changeDefaultComposeWidget(android.content.Context context, String name, String category, int widgetId) {
        com.welrovan.os14.launcher.widget.WidgetConfigUtils.setWidgetType(context, widgetId, name);
        if (!android.text.TextUtils.isEmpty(category)) com.welrovan.os14.launcher.widget.WidgetConfigUtils.setWidgetCategory(context, widgetId, category);
    }

    // ---- the built-in widgets ----
    private LauncherKKWidgetHost mKKWidgetHost;

    /** The host that makes the launcher's own widget views, made once for this launcher. */
    public LauncherKKWidgetHost getKKWidgetHost() {
        if (mKKWidgetHost == null) {
            mKKWidgetHost = new LauncherKKWidgetHost();
            mKKWidgetHost.mLauncher = this;
        }
        return mKKWidgetHost;
    }

    /** Shows the desktop's widget list: the edit (overview) mode, animated as asked, with the list over it. */
    public void showWidgetsView(boolean animated) {
        mWorkspace.enterOverviewMode(animated);
        if (mWidgetsView == null) {
            mWidgetsView = new com.welrovan.os14.launcher.widget.WidgetsContainerView(this, null);
            mWidgetsView.setBackgroundColor(0xEEFFFFFF);
            getRootLayout(this).addView(mWidgetsView, new android.widget.FrameLayout.LayoutParams(-1, -1));
        }
        bindWidgetsModel(getModel().getWidgetModel().updateAndClone(this));
        mWidgetsView.addWidgets(mWidgetsModel);
        mWidgetsView.setVisibility(View.VISIBLE);
    }

    // ---- a built-in widget added from the widget list ----
    private com.welrovan.os14.launcher.widget.WidgetsContainerView mWidgetsView;

    /**
     * A new widget of the kind of entry (LauncherKKWidgetHost.getKKWidgetInfo) goes, at least at its minimum span, in
     * the first free cells of the current page, else of the next pages, else of a new page, and in the database; back
     * to the plain desktop. Wider or taller than the grid: the out-of-space message.
     */
    public void addKKWidgetFromList(LauncherAppWidgetInfo entry) {
        mWorkspace.exitOverviewMode(-1, true);
        LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(entry.appWidgetId, entry.itemType);
        info.spanX = Math.max(entry.spanX, entry.minSpanX);
        info.spanY = Math.max(entry.spanY, entry.minSpanY);
        info.minSpanX = entry.minSpanX;
        info.minSpanY = entry.minSpanY;
        CellLayout page = findPageForSpan(info);
        if (page == null) return;
        LauncherModel.addItemToDatabase(this, info, LauncherSettings.Favorites.CONTAINER_DESKTOP, info.screenId, info.cellX, info.cellY);
        bindAppWidget(info);
        mWorkspace.snapToPage(mWorkspace.indexOfChild(page));
    }

    /**
     * The page (current first, then the next ones, else a new one) with free cells for item's span: their place goes in
     * item (desktop container, screenId, cellX/Y). None (wider or taller than the grid): the out-of-space message, null.
     */
    private CellLayout findPageForSpan(ItemInfo item) {
        int[] cell = new int[2];
        int pages = mWorkspace.getChildCount();
        for (int i = 0; i <= pages; i++) {
            if (i == pages) mWorkspace.addEmptyScreenBeforeSpecialScreen();
            CellLayout page = (CellLayout) mWorkspace.getChildAt(i == pages ? pages : (mWorkspace.getCurrentPage() + i) % pages);
            if (!page.findCellForSpan(item.spanX, item.spanY, cell)) continue;
            item.container = LauncherSettings.Favorites.CONTAINER_DESKTOP;
            item.screenId = mWorkspace.getIdForScreen(page);
            item.cellX = cell[0];
            item.cellY = cell[1];
            return page;
        }
        showOutOfSpaceMessage(false);
        return null;
    }

    // ---- an installed app widget added from the widget list ----
    static final int REQUEST_CREATE_APPWIDGET = 5;
    static final int REQUEST_BIND_APPWIDGET = 11;

    /**
     * The app widget of provider goes, at its target cell size, in the first free cells as addKKWidgetFromList finds
     * them: its id is bound (the system asks the user when the launcher may not bind), its configure screen runs
     * when it has one, then Launcher14 places it.
     */
    public void addAppWidgetFromList(android.appwidget.AppWidgetProviderInfo provider) {
        mWorkspace.exitOverviewMode(-1, true);
        mPendingAddInfo.spanX = Math.max(1, provider.targetCellWidth);
        mPendingAddInfo.spanY = Math.max(1, provider.targetCellHeight);
        CellLayout page = findPageForSpan(mPendingAddInfo);
        if (page == null) return;
        mWorkspace.snapToPage(mWorkspace.indexOfChild(page));
        mPendingAddWidgetInfo = provider;
        int id = mPendingAppWidgetId = getAppWidgetHost().allocateAppWidgetId();
        if (android.appwidget.AppWidgetManager.getInstance(this).bindAppWidgetIdIfAllowed(id, provider.provider)) {
            onAppWidgetBound(id);
            return;
        }
        startActivityForResult(new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_BIND)
                .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, provider.provider), REQUEST_BIND_APPWIDGET);
    }

    private void onAppWidgetBound(int id) {
        if (mPendingAddWidgetInfo.configure != null) {
            startActivityForResult(new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                    .setComponent(mPendingAddWidgetInfo.configure)
                    .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, id), REQUEST_CREATE_APPWIDGET);
            return;
        }
        new Launcher14(id, RESULT_OK, getAppWidgetHost().createView(this, id, mPendingAddWidgetInfo), this).run();
    }

    /** The answer of the bind question or of the configure screen: the widget is placed, or its id freed. */
    private void onAppWidgetResult(int requestCode, int resultCode, Intent data) {
        int id = data == null ? mPendingAppWidgetId : data.getIntExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, mPendingAppWidgetId);
        if (id == -1 || mPendingAddWidgetInfo == null) return;
        if (resultCode != RESULT_OK) getAppWidgetHost().deleteAppWidgetId(id);
        else if (requestCode == REQUEST_BIND_APPWIDGET) onAppWidgetBound(id);
        else new Launcher14(id, resultCode, getAppWidgetHost().createView(this, id, mPendingAddWidgetInfo), this).run();
    }

    // ---- suggestions for the toolbox, picked photos handed to the widget that asked ----
    /** The themes and wallpapers that LauncherBackgroundTask picked to suggest (the toolbox shows them). */
    public ArrayList<model.ThemeItem> suggestThemeDataBeans = new ArrayList<>();
    public ArrayList<model.WallpaperItem2> suggestWallpaperBeans = new ArrayList<>();

    /** A widget waiting for photos picked in the gallery (LauncherPhotoCallback hands them over once). */
    public interface PhotoWidget { void setmImageUris(java.util.List<android.net.Uri> uris); }
    /** A widget waiting for one picked image (LauncherUriCallback kind 0). */
    public interface GalleryWidget { void setmImagePath(android.net.Uri uri); }
    public PhotoWidget osPhotoWidget;
    /** The gallery pick that a PhotoWidget asks for (several photos); LauncherPhotoCallback hands them to it. */
    public final androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> photoPicker =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia(50),
                    uris -> new LauncherPhotoCallback(this).onResult(uris));
    public GalleryWidget osGalleryWidget;

    /** A picked image goes to the listener that launcher's picker bridge holds, if any. */
    public static void onImageUriPicked(Launcher launcher, android.net.Uri uri) {
        bridge.PickerBridge pickerBridge = bridge.BridgeRegistry.bridges.get(launcher);
        if (pickerBridge != null && pickerBridge.listener != null) pickerBridge.listener.onImagePicked(uri);
    }

    // ---- the first-run terms ----
    private static final String PREF_TERMS_ACCEPTED = "pref_terms_accepted";

    /** The first start shows the terms over the launcher (the loading layout) until their Go; their Exit leaves. */
    private void showTermsOnFirstRun() {
        if (getSharedPrefs().getBoolean(PREF_TERMS_ACCEPTED, false)) return;
        mChayeLoadingLayout = getLayoutInflater().inflate(R.layout.launcher_loading, null);
        LauncherLoadingRippleBackground ripple = mChayeLoadingLayout.findViewById(R.id.loading_ripple);
        ripple.init();
        LauncherLoadingTermsView terms = mChayeLoadingLayout.findViewById(R.id.loading_terms);
        terms.setLauncher(this);
        terms.setSlidingMenuView(getSlidingMenu());
        terms.setBrother(ripple);
        addContentView(mChayeLoadingLayout, new android.view.ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * The terms' Go: they do not show again; the loading ripple shows until the desktop is bound. The first-run
     * guide follows once: the theme picker, over the ask to make this the default home app while it is not.
     */
    void onTermsAccepted() {
        getSharedPrefs().edit().putBoolean(PREF_TERMS_ACCEPTED, true).apply();
        Intent pickTheme = new Intent(this, com.welrovan.os14.launcher.guide.QuickSettingActivity.class);
        if (Utilities.isDefaultLauncher(this)) startActivity(pickTheme);
        else startActivities(new Intent[]{new Intent(this, com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity.class), pickTheme});
        if (!mWorkspaceLoading) mChayeLoadingLayout.setVisibility(View.GONE);
        else ((LauncherLoadingRippleBackground) mChayeLoadingLayout.findViewById(R.id.loading_ripple)).showWaveAnimation();
    }

    // ---- the edit-mode tray ----
    private EditModeTabHost mEditModeTabHost;

    /** The edit-mode tray shows under the scaled-down pages while the desktop is in edit (overview) mode. */
    void showEditModeTray(boolean show) {
        if (show && mEditModeTabHost == null) {
            mEditModeTabHost = (EditModeTabHost) getLayoutInflater().inflate(R.layout.editmode_tabhost, mDragLayer, false);
            mDragLayer.addView(mEditModeTabHost);
            mEditModeTabHost.setup(this, mDragController, mAllApps);
        }
        if (mEditModeTabHost != null) mEditModeTabHost.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Back closes an open folder, else leaves the widget list, the open drawer, then edit mode, before it leaves the launcher. */
    @Override
    public void onBackPressed() {
        if (mWorkspace.openFolder != null) closeFolder();
        else if (mWidgetsView != null && mWidgetsView.getVisibility() == View.VISIBLE) mWidgetsView.setVisibility(View.GONE);
        else if (mAppsCustomizeTabHost != null && mAppsCustomizeTabHost.getVisibility() == View.VISIBLE) exitSpringLoadedDragMode();
        else if (mWorkspace.isInOverviewMode()) mWorkspace.exitOverviewMode(-1, true);
        else if (mAppLibrary != null && mAppLibrary.isSearchShown()) mAppLibrary.showSearch(false);
        else super.onBackPressed();
    }

    // ---- the icon edit dialog of the long-press menu ----
    /** The icon edit dialog last opened; the icon picked in its ChangeIconSelectActivity (request 16) goes to it. */
    EditItemInfo mEditItemInfo;

    /** An icon edit dialog for the desktop item view. */
    public EditItemInfo createEditItemInfo(View view) {
        return mEditItemInfo = new EditItemInfo(this, view);
    }
}
