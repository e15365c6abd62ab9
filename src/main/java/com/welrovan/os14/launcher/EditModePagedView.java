/*
 * Shows built-in tools and installed apps as pages of icons in edit mode, and adds the tapped item
 * to the home screen. The view holds two lists: a fixed tool list built in the constructor and an
 * app list given through setApps. updatePageCounts turns their sizes into page counts, syncPages
 * makes that many empty grid pages, and syncPageItems fills one page from the list that
 * mContentType selects. setup must supply the Launcher before any click, drag or page fill,
 * because those paths read mLauncher. The grid size is set only on the first measure after apps
 * exist; calling setApps before that just requests a layout.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.HandlerThread;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import app.view.ScrubHelper;
import app.view.PageScrollable;
import app.view.PagedViewController;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.draggablegridviewpager.SavedOrderComparator;
import com.welrovan.os14.launcher.data.DrawerSortByFavoriteManager;
import com.welrovan.os14.launcher.hideapps.App;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.widget.flip.ConfigMarker;
import com.welrovan.select.activities.SelectAppsActivity;
import dialog.PositiveClickListener;
import prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The view is itself the drag source and the click, key and pressed-icon callback, so every icon
 * built in syncAppsPageItems reports back here.
 */
public class EditModePagedView extends PagedViewWithDraggableItems implements DragSource, View.OnClickListener, PagedViewIcon$PressedCallback, View.OnKeyListener, PagedViewController {

    public static final int DEFAULT_VALUE = Color.TRANSPARENT;
    /**
     * Tab host given by setTabHost; while it is null, getTabHost looks it up in the launcher
     * instead.
     */
    private EditModeTabHost editModeTabHost;
    /**
     * Page content size in pixels, which is the measured size minus padding; it is set on the
     * first data-ready measure and caps each page's measure.
     */
    private int mContentHeight;
    private int mContentWidth;
    private Launcher mLauncher;
    /**
     * Page counts for the APP and TOOL_AND_APPS modes, from updatePageCounts; syncPages creates
     * exactly this many pages and the page description reports them.
     */
    private int mNumAppsPages;
    private int mNumToolsAndAppsPages;
    /**
     * Icon last reported through iconPressed; its pressed look is reset when another icon is
     * pressed.
     */
    private PagedViewIcon mPressedIcon;
    /**
     * Listener told of the settled page in onPageEndMoving; at run time it must be a ScrubHelper.
     */
    PageScrollable pageChangeCallback;
    /**
     * Selects which list syncPages and syncPageItems page through; only APP and TOOL_AND_APPS
     * build pages, and other values throw in syncPages.
     */
    EditModePagedView$ContentType mContentType;
    /**
     * Item index whose page is opened on the first measure; -1 means none, and onPageEndMoving
     * resets it to -1.
     */
    private int mSaveInstanceStateItemIndex;
    private final LayoutInflater mLayoutInflater;
    protected final IconCache mIconCache;
    /**
     * Built-in tool entries, filled once in the constructor and placed before the apps in
     * TOOL_AND_APPS mode.
     */
    final ArrayList<AppInfo> mTools;
    /**
     * Apps to show; setApps replaces the contents in place, so the list returned by
     * getShowingAppInfos sees the change.
     */
    ArrayList<AppInfo> mApps;

    /**
     * Builds the tool list from resources only; mLauncher stays null here, so setup must follow
     * before use.
     */
    public EditModePagedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The default mode is TOOL_AND_APPS; the local copy is written back to mContentType after
        // the tool list is built.
        EditModePagedView$ContentType contentType = mContentType = EditModePagedView$ContentType.TOOL_AND_APPS;
        mSaveInstanceStateItemIndex = -1;
        new Rect();
        new HashMap<>();
        mLayoutInflater = LayoutInflater.from(context);
        mIconCache = LauncherAppState.getInstance(context).getIconCache();
        new Canvas();
        mTools = new ArrayList<AppInfo>();
        mApps = new ArrayList<AppInfo>();
        // Tool entries exist only when this flag is off. Each is an AppInfo whose specialTag is
        // the value onClick switches on to choose an action.
        if (!Utilities.IS_IOS_LAUNCHER) {
            AppInfo appInfo1 = new AppInfo();
            appInfo1.title = getResources().getString(R.string.common_event_record_string);
            appInfo1.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.record);
            appInfo1.specialTag = 256;
            mTools.add(appInfo1);
            AppInfo appInfo2 = new AppInfo();
            appInfo2.title = getResources().getString(R.string.toolbox_name);
            appInfo2.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.toolbox);
            appInfo2.specialTag = 261;
            mTools.add(appInfo2);
            AppInfo appInfo3 = new AppInfo();
            appInfo3.title = getResources().getString(R.string.abc_launcher_mostuse);
            appInfo3.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.most_use_folder);
            appInfo3.specialTag = 259;
            mTools.add(appInfo3);
            AppInfo appInfo4 = new AppInfo();
            appInfo4.title = getResources().getString(R.string.abc_launcher_superfolder);
            appInfo4.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.super_folder);
            appInfo4.specialTag = 257;
            mTools.add(appInfo4);
            AppInfo appInfo5 = new AppInfo();
            appInfo5.title = getResources().getString(R.string.abc_launcher_privatefolder);
            appInfo5.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.private_folder);
            appInfo5.specialTag = 258;
            mTools.add(appInfo5);
            if (TextUtils.equals("com.welrovan.os14.launcher", "com.one.s20.launcher")) {
                AppInfo appInfo6 = new AppInfo();
                appInfo6.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.launcher_monet_theme_shortcut);
                appInfo6.title = getResources().getString(R.string.monet_app_name);
                appInfo6.specialTag = 262;
                mTools.add(appInfo6);
            }
        }
        mContentType = contentType;
        // Views left on automatic accessibility importance are marked important, so the pager is
        // reported to accessibility services.
        if (getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }
    /**
     * Gives hardware layers to the visible pages plus one neighbour and removes them from every
     * other page. With 3 pages and only page 0 visible, lastPage becomes 1 and forcedPage 1, so
     * pages 0 and 1 get layers even if page 1 would not be drawn. With pages 2 to 3 visible,
     * forcedPage is 3.
     */
    private void enableHwLayersOnVisiblePages() {
        int childCount = getChildCount();
        int[] mTempVisiblePagesRange = this.mTempVisiblePagesRange;
        getVisiblePages(mTempVisiblePagesRange);
        int firstPage = mTempVisiblePagesRange[0];
        int lastPage = mTempVisiblePagesRange[1];
        int forcedPage = -1;
        if (firstPage == lastPage) {
            // Only one page visible: widen the range to a neighbouring page
            if (lastPage < childCount - 1) {
                lastPage++;
                forcedPage = lastPage;
            } else {
                if (firstPage > 0) {
                    firstPage--;
                    forcedPage = firstPage;
                }
            }
        } else {
            forcedPage = firstPage + 1;
        }
        // A first pass over all pages drops layers before the second pass adds any, so pages
        // leaving the range lose theirs before new ones are created.
        for (int page = 0; page < childCount; page++) {
            View pageAt = getPageAt(page);
            if (firstPage > page || page > lastPage || (page != forcedPage && !shouldDrawChild(pageAt))) {
                pageAt.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
        for (int page = 0; page < childCount; page++) {
            View pageAt2 = getPageAt(page);
            // Only pages not already on a hardware layer are switched, so a layer kept from the
            // previous call is not recreated.
            if (firstPage <= page && page <= lastPage && (page == forcedPage || shouldDrawChild(pageAt2)) && pageAt2.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                pageAt2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }
    }

    /**
     * Returns the tab host set by setTabHost or, if there is none, searches the launcher's view
     * tree by id; mLauncher must already be set by setup.
     */
    private EditModeTabHost getTabHost() {
        EditModeTabHost editModeTabHost2 = editModeTabHost;
        if (editModeTabHost2 != null) {
            return editModeTabHost2;
        }
        return (EditModeTabHost) mLauncher.findViewById(R.id.editmode_tabhost);
    }

    /**
     * Puts a semicolon after each hidden app's package name, so two apps give "p1;p2;". It then
     * opens the app chooser with that preselection, request code 36 and the night-mode setting.
     */
    public static void showHideAppsPicker(EditModePagedView editModePagedView) {
        Launcher launcher = editModePagedView.mLauncher;
        CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
        ArrayList<App> hideApps = SettingData.getHideApps(launcher);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < hideApps.size(); i++) {
            stringBuilder.append(hideApps.get(i).getPackageName());
            stringBuilder.append(";");
        }
        Launcher launcher2 = editModePagedView.mLauncher;
        SelectAppsActivity.launchForResult(launcher2, launcher2.getString(R.string.home_menu_hide_apps), new ArrayList<>(), stringBuilder.toString(), 36, SettingData.getNightModeEnable(editModePagedView.mLauncher));
    }

    /**
     * Records that the super folder intro was seen, in the preferences named by PreferenceHelper,
     * then closes the dialog and runs the pending action.
     */
    public static void onIntroDismissed(EditModePagedView editModePagedView, DeferredAction deferredAction, DialogInterface dialogInterface) {
        PreferenceHelper.getInstance(editModePagedView.mLauncher).putBoolean(PreferenceHelper.getPrefsName(editModePagedView.mLauncher), "KEY_EVER_INTRO_SUPER_FOLDER", true);
        dialogInterface.dismiss();
        deferredAction.run();
    }

    /**
     * Static accessor for the launcher set by setup; it returns null before setup.
     */
    public static Launcher getLauncher(EditModePagedView editModePagedView) {
        return editModePagedView.mLauncher;
    }

    /**
     * Measures a page at most the content size in each direction and at least the content width
     * wide.
     */
    private void setupLayoutPage(View view) {
        view.setMinimumWidth(getPageContentWidth());
        view.measure(View.MeasureSpec.makeMeasureSpec(mContentWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(mContentHeight, View.MeasureSpec.AT_MOST));
    }

    /**
     * Sets the page grid to the current cell counts and measures it while every child is GONE, so
     * existing icons play no part in the measure. Afterwards all children are made VISIBLE again,
     * including any that were hidden before the call.
     */
    private void setupPage(AppsCustomizeCellLayout appsCustomizeCellLayout) {
        appsCustomizeCellLayout.setGridSize(mCellCountX, mCellCountY);
        int childCount = appsCustomizeCellLayout.getChildCount();
        int i = 0;
        for (int i2 = 0; i2 < childCount; i2++) {
            appsCustomizeCellLayout.getChildAt(i2).setVisibility(View.GONE);
        }
        appsCustomizeCellLayout.setMinimumWidth(getPageContentWidth());
        appsCustomizeCellLayout.measure(View.MeasureSpec.makeMeasureSpec(mContentWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(mContentHeight, View.MeasureSpec.AT_MOST));
        int childCount2 = appsCustomizeCellLayout.getChildCount();
        while (i < childCount2) {
            appsCustomizeCellLayout.getChildAt(i).setVisibility(View.VISIBLE);
            i++;
        }
    }
    /**
     * Fills one page with icons for the slice of the list that belongs to it. On a 4x3 grid page 1
     * covers indices 12 to 23: a 30-item list gives size 24, and a 5-item list makes page 0 stop
     * at 5. An item the list cannot return is skipped, and each icon is placed by its offset
     * within the page.
     */
    private void syncAppsPageItems(int page, ArrayList<AppInfo> arrayList) {
        boolean isLayoutRtl = isLayoutRtl();
        int perPage = mCellCountX * mCellCountY;
        int start = page * perPage;
        int end = perPage + start;
        int size = arrayList.size();
        // The loop end is clamped to the page's last slot; when the page reaches past the list,
        // size stays the list size.
        if (end < size) {
            size = Math.min(end, size);
        }
        if (page > 0) {
            size = Math.min(end, arrayList.size());
        }
        // getPageAt maps the page index through indexToPage, so pages are filled in reversed child
        // order.
        AppsCustomizeCellLayout appsCustomizeCellLayout = (AppsCustomizeCellLayout) getPageAt(page);
        // Existing icons are removed first, so repeated calls for the same page replace the icons
        // rather than add to them.
        appsCustomizeCellLayout.removeAllViewsOnPage();
        Resources resources = mLauncher.getResources();
        for (int index = start; index < size; index++) {
            AppInfo appInfo = null;
            try {
                appInfo = arrayList.get(index);
            } catch (Exception ignored) {
            }
            if (appInfo != null) {
                PagedViewIcon pagedViewIcon = (PagedViewIcon) mLayoutInflater.inflate(R.layout.apps_customized_application, appsCustomizeCellLayout, false);
                pagedViewIcon.applyFromApplicationInfo(appInfo, false, this);
                pagedViewIcon.setOnClickListener(this);
                pagedViewIcon.setOnKeyListener(this);
                pagedViewIcon.setTextColor(resources.getColor(android.R.color.white));
                int offset = index - start;
                int cellCountX = mCellCountX;
                // Placement is row by row: offset 5 on a 4-wide grid gives cell (1, 1), and in
                // right-to-left layout the column is mirrored to 4 - 1 - 1 = 2.
                int cellX = offset % cellCountX;
                int cellY = offset / cellCountX;
                if (isLayoutRtl) {
                    cellX = (cellCountX - cellX) - 1;
                }
                appsCustomizeCellLayout.addViewToCellLayout(pagedViewIcon, -1, index, new CellLayout.LayoutParams(cellX, cellY, 1, 1), false);
            }
        }
        // Layers are refreshed after each fill, so a newly filled page that is visible is covered.
        enableHwLayersOnVisiblePages();
    }

    /**
     * Page counts round up: 13 apps on a 4x3 grid need ceil(13 / 12) = 2 pages, and with 5 tools
     * TOOL_AND_APPS needs ceil(18 / 12) = 2 as well; an empty list gives 0 pages.
     */
    private void updatePageCounts() {
        mNumAppsPages = (int) Math.ceil((float) mApps.size() / (mCellCountX * mCellCountY));
        int size = mTools.size();
        mNumToolsAndAppsPages = (int) Math.ceil((float) (mApps.size() + size) / (mCellCountX * mCellCountY));
    }

    @Override
    public final boolean beginDragging(android.view.View view) {
        // The drag starts only if the superclass agrees. Only icon views are handed to the
        // workspace, with this view as the drag source; other views still report true.
        if (!super.beginDragging(view))
            return false;
        if (view instanceof PagedViewIcon) {
            mLauncher.mWorkspace.onDragStartedWithItem(view);
            mLauncher.mWorkspace.beginDragShared(view, this, null);
        }
        return true;
    }

    /**
     * Turns on drawing caches for pages i to j inclusive. The bounds may arrive in either order
     * and are clamped to existing children, so (5, 2) with 4 children covers pages 2 and 3.
     * Children that are not CellLayouts are skipped.
     */
    public final void enableChildrenCache(int i, int j) {
        if (i > j) {
            int k = j;
            j = i;
            i = k;
        }
        int childCount = getChildCount();
        int k = Math.max(i, 0);
        int m = Math.min(j, childCount - 1);
        while(k <= m) {
            android.view.View childView = getChildAt(k);
            if (childView instanceof CellLayout) {
                CellLayout layout = (CellLayout)childView;
                layout.setChildrenDrawnWithCacheEnabled(true);
                layout.setChildrenDrawingCacheEnabled(true);
            }
            k++;
        }
    }

    /**
     * Collects each page's shortcut container in child order; every child must be a CellLayout, or
     * the cast throws.
     */
    public ArrayList<ShortcutAndWidgetContainer> getAllShortcutAndWidgetContainers() {
        ArrayList<ShortcutAndWidgetContainer> arrayList = new ArrayList<ShortcutAndWidgetContainer>();
        int j = getChildCount();
        for (int i = 0; i < j; i++) {
            arrayList.add(((CellLayout)getChildAt(i)).getShortcutsAndWidgets());
        }
        return arrayList;
    }

    /**
     * Creates a new empty page on every call; syncPages calls it once per page.
     */
    public AppsCustomizeCellLayout getAppsCustomizeCellLayout() {
        return new AppsCustomizeCellLayout(mLauncher, this, null);
    }

    @Override
    public final int getAssociatedLowerPageBound(int i) {
        int j = getChildCount();
        return Math.max(Math.min(i - 2, j - Math.min(j, 5)), 0);
    }

    @Override
    public final int getAssociatedUpperPageBound(int i) {
        int j = getChildCount();
        return Math.min(Math.max(i + 2, Math.min(j, 5) - 1), j - 1);
    }

    /**
     * The sort style comes from the drawer tab host when it exists, else from the saved setting.
     * Style 1 sorts by install time descending, 2 ascending, 3 by saved order, 4 by favourites,
     * and any other value sorts by name.
     */
    public Comparator<ItemInfo> getComparator() {
        int i;
        AppsCustomizeTabHost appsCustomizeTabHost = mLauncher.getAppsCustomizeTabHost();
        if (appsCustomizeTabHost != null) {
            i = appsCustomizeTabHost.mSortStyle;
        } else {
            i = SettingData.getAppsSort(mLauncher);
        }
        switch (i) {
        default:
            return LauncherModel.getAppNameComparator();
        case 1:
            return LauncherModel.APP_INSTALL_TIME_DES_COMPARATOR;
        case 2:
            return LauncherModel.APP_INSTALL_TIME_ASC_COMPARATOR;
        case 3:
            return new SavedOrderComparator(mLauncher);
        case 4:
            return DrawerSortByFavoriteManager.getInstance(mLauncher).getComparator();
        }
    }

    public EditModePagedView$ContentType getContentType() {
        return mContentType;
    }

    /**
     * Uses the page being scrolled to when one is pending, else the current page, and shows it
     * 1-based: next page 1 of 3 formats as 2 and 3. Modes other than APP and TOOL_AND_APPS throw.
     */
    @Override
    public String getCurrentPageDescription() {
        int i = mNextPage;
        if (i == -1) {
            i = mCurrentPage;
        }
        EditModePagedView$ContentType contentType = mContentType;
        EditModePagedView$ContentType contentType1 = EditModePagedView$ContentType.APP;
        int j = 0;
        if (contentType == contentType1) {
            j = mNumAppsPages;
        } else {
            if (mContentType == EditModePagedView$ContentType.TOOL_AND_APPS)
                j = mNumToolsAndAppsPages;
            else {
                throw new RuntimeException("Invalid ContentType");
            }
        }
        return String.format(getContext().getString(R.string.default_scroll_format), Integer.valueOf(i + 1), j);
    }

    @Override
    public final View getPageAt(int i) {
        // Page index 0 is the last child: with 3 children, index 0 maps to child 2.
        return getChildAt(indexToPage(i));
    }

    public int getPageContentWidth() {
        return mContentWidth;
    }

    public ArrayList<AppInfo> getShowingAppInfos() {
        return mApps;
    }

    /**
     * Only the first child is inspected. A vertical layout yields its grid directly and a category
     * layout yields the grid inside its first list child; anything else, or an empty category
     * list, yields null.
     */
    public GridView getVerticalGridViewContainer() {
        if (getChildCount() > 0 && getChildAt(0) instanceof AppsCustomizeCellLayoutVertical)
            return ((AppsCustomizeCellLayoutVertical)getChildAt(0)).getAppsCustomizeVerticalContainer();
        if (getChildCount() > 0 && getChildAt(0) instanceof AppsCustomizeCellLayoutVerticalCategory) {
            ViewGroup viewGroup = ((AppsCustomizeCellLayoutVerticalCategory)getChildAt(0)).getCategoryListView();
            if (viewGroup.getChildCount() > 0)
                return (GridView) viewGroup.getChildAt(0).findViewById(R.id.apps_customize_vertical_layout);
        }
        return null;
    }

    @Override
    public final void iconPressed(PagedViewIcon pagedViewIcon) {
        // Only one icon keeps its pressed state at a time: the previous one is reset before the
        // new one is stored.
        if (mPressedIcon != null)
            mPressedIcon.resetDrawableState();
        mPressedIcon = pagedViewIcon;
    }

    @Override
    public final int indexToPage(int i) {
        // Reverses child order: with n children, index i is child n - i - 1, and applying the
        // mapping twice gives back i.
        return getChildCount() - i - 1;
    }

    @Override
    public final void init() {
        super.init();
        // After the superclass setup, vertical centring of pages is switched off.
        mCenterPagesVertically = false;
    }

    @Override
    public final void onChildViewAdded(android.view.View view, android.view.View view1) {
        // Only the added child is passed on, to the single-argument overload.
        onChildViewAdded(view1);
    }
    @Override
    public final void onClick(android.view.View view) {
        if (!(view instanceof PagedViewIcon)) {
            return;
        }
        AppInfo appInfo = (AppInfo) view.getTag();
        if (appInfo.itemType != 1) {
            Intent intent = appInfo.intent;
            Workspace workspace = mLauncher.mWorkspace;
            int i = workspace.getPageNearestToCenterOfScreen();
            // When no page is nearest the centre (-1), the page being scrolled to is used.
            CellLayout cellLayout = (CellLayout) workspace.getChildAt(i == -1 ? workspace.getNextPage() : i);
            long l = workspace.getIdForScreen(cellLayout);
            if (l < 0) {
                return;
            }
            int[] mTargetCell = new int[2];
            if (cellLayout.getVacantCell(mTargetCell)) {
                mLauncher.completeAddApplication(intent, -100, l, mTargetCell[0], mTargetCell[1]);
                return;
            } else {
                mLauncher.showOutOfSpaceMessage(false);
                return;
            }
        } else {
            // Tag 256 opens the app chooser, preselected with the hidden apps joined as in
            // showHideAppsPicker, with request code 35.
            if (appInfo.specialTag == 256) {
                ArrayList<App> hideApps = SettingData.getHideApps(mLauncher);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < hideApps.size(); i++) {
                    stringBuilder.append(hideApps.get(i).getPackageName());
                    stringBuilder.append(";");
                }
                ABCChoseAppsActivity.startActivityForComponentNameResult(mLauncher, new ArrayList<>(), stringBuilder.toString(), mLauncher.getString(R.string.home_menu_hide_apps), 35);
                return;
            }
            if (appInfo.specialTag == 257) {
                // Tag 257 runs a deferred action. Unless the default preferences already hold the
                // seen flag, the intro dialog is shown first and its OK listener receives the
                // action.
                final DeferredAction deferredAction = new DeferredAction(this, 1);
                if (!PreferenceManager.getDefaultSharedPreferences(mLauncher).getBoolean("KEY_EVER_INTRO_SUPER_FOLDER", false)) {
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = Utilities.generateMDBuilder(mLauncher);
                    materialAlertDialogBuilder.setTitle(R.string.abc_launcher_superfolder).setMessage(R.string.abc_intro_super_folder).setPositiveButton(R.string.ok, new ConfirmLandscapeGridListener(this, deferredAction, 1));
                    materialAlertDialogBuilder.show();
                    materialAlertDialogBuilder.setCancelable(false);
                    return;
                } else {
                    deferredAction.run();
                    return;
                }
            }
            // Tag 258 shows only a notice if the setting is off. Otherwise, when the model is
            // loaded, an existing folder with itemType -4 blocks a second one with the
            // maximum-amount dialog. If the model is not loaded, the check is skipped and the
            // chooser opens with the saved JSON and request code 69.
            if (appInfo.specialTag == 258) {
                if (!SettingData.getCommonEnablePrivateFolder(mLauncher)) {
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = Utilities.generateMDBuilder(mLauncher);
                    materialAlertDialogBuilder.setTitle(R.string.notice_dialog_title).setMessage(R.string.abc_intro_private_folder).setPositiveButton(R.string.got_it, new PositiveClickListener(this, 2));
                    materialAlertDialogBuilder.show();
                    return;
                }
                boolean flag = true;
                Iterator<FolderInfo> iterator = null;
                HandlerThread sWorkerThread = LauncherModel.sWorkerThread;
                LauncherAppState launcherAppState;
                if ((launcherAppState = LauncherAppState.INSTANCE.getNoCreate()) == null || launcherAppState.getModel() == null) {
                    flag = false;
                }
                if (flag) {
                    boolean flag1 = false;
                    // The folder map is cloned before iterating, so the scan works on a snapshot
                    // of the folders at that moment.
                    for (iterator = LauncherModel.sBgDataModel.folders.clone().iterator(); iterator.hasNext(); ) {
                        if (iterator.next().itemType == -4) {
                            flag1 = true;
                        }
                    }
                    if (flag1) {
                        MaterialAlertDialogBuilder materialAlertDialogBuilder = Utilities.generateMDBuilder(mLauncher);
                        materialAlertDialogBuilder.setTitle(R.string.notice_dialog_title).setMessage(R.string.abc_max_privatefolder_amount_toast).setPositiveButton(R.string.ok, null);
                        materialAlertDialogBuilder.show();
                        return;
                    }
                }
                ABCChoseAppsActivity.startActivityForJsonResult(mLauncher, SettingData.getPrivateFolderAppsJson(mLauncher), mLauncher.getString(2131953041), 69);
                return;
            }
            // Tag 259 builds the most-used folder. It is blocked like tag 258 when a loaded model
            // already holds one; otherwise it goes into a free area on the centre page that is the
            // full row wide and two rows high.
            if (appInfo.specialTag == 259) {
                boolean flag = true;
                HandlerThread sWorkerThread = LauncherModel.sWorkerThread;
                LauncherAppState LauncherAppState1;
                if ((LauncherAppState1 = LauncherAppState.INSTANCE.getNoCreate()) == null || LauncherAppState1.getModel() == null) {
                    flag = false;
                }
                Iterator<FolderInfo> iterator = null;
                if (flag) {
                    boolean flag1 = false;
                    for (iterator = LauncherModel.sBgDataModel.folders.clone().iterator(); iterator.hasNext(); ) {
                        if (iterator.next().isMostusefolder)
                            flag1 = true;
                    }
                    if (flag1) {
                        MaterialAlertDialogBuilder materialAlertDialogBuilder = Utilities.generateMDBuilder(mLauncher);
                        materialAlertDialogBuilder.setTitle(R.string.notice_dialog_title).setMessage(R.string.abc_max_mostuse_amount_toast).setPositiveButton(R.string.ok, null);
                        materialAlertDialogBuilder.show();
                        return;
                    }
                }
                ArrayList<String> list = DrawerSortByFavoriteManager.getInstance(mLauncher).getSortFavoriteList();
                Workspace workspace1 = mLauncher.mWorkspace;
                int j = workspace1.getPageNearestToCenterOfScreen();
                CellLayout cellLayout1 = (CellLayout) workspace1.getChildAt(j == -1 ? workspace1.getNextPage() : j);
                long l1 = workspace1.getIdForScreen(cellLayout1);
                if (l1 < 0) {
                    return;
                }
                int[] mTargetCell = new int[2];
                // The space test always asks for the full grid width by two rows, even in the
                // branches below that give the folder a smaller span.
                if (cellLayout1.findCellForSpan(cellLayout1.mCountX, 2, mTargetCell)) {
                    int k = mTargetCell[0];
                    int m = mTargetCell[1];
                    FolderInfo folderInfo = new FolderInfo();
                    folderInfo.title = mLauncher.getText(R.string.new_folder);
                    // The folder's span depends on the build flags: full width by 2 rows, 2 by 4,
                    // or a single cell.
                    if (Utilities.IS_S20_LAUNCHER) {
                        folderInfo.spanX = cellLayout1.mCountX;
                        folderInfo.spanY = 2;
                        folderInfo.expandFolder = true;
                        folderInfo.expandStyle = 2;
                    } else {
                        if (Utilities.IS_CREATIVE_LAUNCHER) {
                            folderInfo.spanX = 2;
                            folderInfo.spanY = 4;
                            folderInfo.expandFolder = true;
                            folderInfo.expandStyle = 3;
                        } else {
                            folderInfo.spanX = 1;
                            folderInfo.spanY = 1;
                        }
                    }
                    // The folder is written to the database and registered in the launcher's
                    // folder map and under the most-used key before any item is added.
                    LauncherModel.addItemToDatabase(mLauncher, folderInfo, -100, l1, k, m);
                    Launcher.sFolders.put(folderInfo.id, folderInfo);
                    FolderInfo.addMostUseFolderKey(mLauncher, folderInfo.id);
                    FolderIcon folderIcon = FolderIcon.fromXml(R.layout.app_drop_target_super_folder, mLauncher, cellLayout1, folderInfo);
                    folderIcon.setTextVisible(false);
                    mLauncher.mWorkspace.addInScreen(folderIcon, -100, l1, k, m, folderInfo.spanX, folderInfo.spanY, mLauncher.isWorkspaceLocked(), false);
                    mLauncher.mWorkspace.getParentCellLayoutForView(folderIcon).getShortcutsAndWidgets().measureChild(folderIcon);
                    ArrayList<App> pFolderApps = SettingData.getHideAndPFolderApps(mLauncher);
                    ArrayList<ComponentName> arrayList2 = new ArrayList<ComponentName>();
                    // Favourites are walked from the end of the list to the start. Empty entries
                    // are skipped, and so are apps matching any entry from getHideAndPFolderApps.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (!list.get(i).isEmpty()) {
                            boolean flag1 = true;
                            ComponentName componentName = ComponentName.unflattenFromString(list.get(i));
                            ShortcutInfo shortcutInfo = new ShortcutInfo(componentName, mIconCache);
                            Iterator<App> iterator1 = pFolderApps.iterator();
                            while (iterator1.hasNext()) {
                                if (iterator1.next().equal(shortcutInfo))
                                    flag1 = false;
                            }
                            if (flag1) {
                                folderIcon.addItem(shortcutInfo);
                                arrayList2.add(componentName);
                            }
                        }
                    }
                    // When fewer than 4 favourites were added, every common app not yet added is
                    // appended, not just enough to reach 4. The loop holds the list's lock while
                    // it reads.
                    if (arrayList2.size() < 4 && LauncherModel.sCommonAppsCN.size() > 0) {
                        synchronized (LauncherModel.sCommonAppsCN) {
                            for (int i = 0; i < LauncherModel.sCommonAppsCN.size(); i++) {
                                if (!arrayList2.contains(LauncherModel.sCommonAppsCN.get(i))) {
                                    ComponentName componentName = LauncherModel.sCommonAppsCN.get(i);
                                    folderIcon.addItem(new ShortcutInfo(componentName, mIconCache));
                                    arrayList2.add(componentName);
                                }
                            }
                        }
                    }
                    // A drop-down popup with the usage-data layout appears below the new folder,
                    // offset down by the icon's bottom coordinate, and a touch outside it
                    // dismisses it.
                    PopupWindow popupWindow = new PopupWindow(mLauncher);
                    popupWindow.setContentView(mLauncher.getLayoutInflater().inflate(R.layout.abc_usage_data, this, false));
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.showAsDropDown(folderIcon, 0, folderIcon.getBottom());
                } else {
                    mLauncher.showOutOfSpaceMessage(false);
                }
                return;
            }
            // Tag 262 adds one shortcut at the first free cell. If building its icon or intent
            // fails, the error is printed and the shortcut is still added with whatever fields
            // were set before the failure.
            if (appInfo.specialTag == 262) {
                ShortcutInfo shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = mLauncher.getString(R.string.monet_app_name);
                shortcutInfo.spanX = 1;
                shortcutInfo.spanY = 1;
                try {
                    shortcutInfo.iconResource = Intent.ShortcutIconResource.fromContext(mLauncher, R.drawable.launcher_monet_theme_shortcut);
                    android.graphics.drawable.Drawable drawable = mIconCache.getFullResIcon(R.drawable.launcher_monet_theme_shortcut, mLauncher.getResources());
                    shortcutInfo.mIcon = Utilities.createIconBitmap(mIconCache.attachBelowUponBitmapDrawable(drawable, "", null), mLauncher);
                    // The intent URI is the launcher's package name followed by ://themed_icon/,
                    // and it starts in a new task.
                    Intent intent = Intent.parseUri(mLauncher.getPackageName() + "://themed_icon/", 0);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shortcutInfo.intent = intent;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                Workspace workspace2 = mLauncher.mWorkspace;
                int k = workspace2.getPageNearestToCenterOfScreen();
                CellLayout cellLayout2 = (CellLayout) workspace2.getChildAt(k == -1 ? workspace2.getNextPage() : k);
                long l2 = workspace2.getIdForScreen(cellLayout2);
                if (l2 < 0) {
                    return;
                }
                int mTargetCell[] = new int[2];
                if (cellLayout2.getVacantCell(mTargetCell)) {
                    workspace2.addApplicationShortcut(shortcutInfo, cellLayout2, -100, l2, false, mTargetCell[0], mTargetCell[1]);
                    return;
                } else {
                    mLauncher.showOutOfSpaceMessage(false);
                    return;
                }
            } else {
                // Tag 261 creates a single-cell toolbox folder at the first free cell and fills it
                // with a fixed list of shortcuts. Each intent is built from the package name and
                // an action key.
                if (appInfo.specialTag == 261) {
                    Resources resources = mLauncher.getResources();
                    ArrayList<ShortcutInfo> arrayList1 = new ArrayList<ShortcutInfo>();
                    ShortcutInfo shortcutInfo1 = new ShortcutInfo();
                    shortcutInfo1.mIcon = Utilities.createIconBitmap(resources.getDrawable(R.drawable.ic_tb_battery), mLauncher);
                    shortcutInfo1.title = resources.getString(R.string.battery_over);
                    shortcutInfo1.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "battery");
                    arrayList1.add(shortcutInfo1);
                    ShortcutInfo shortcutInfo2 = new ShortcutInfo();
                    shortcutInfo2.mIcon = Utilities.createIconBitmap(resources.getDrawable(R.drawable.ic_tb_hideapp), mLauncher);
                    shortcutInfo2.title = resources.getString(R.string.hide_apps);
                    shortcutInfo2.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "hide_app");
                    arrayList1.add(shortcutInfo2);
                    ShortcutInfo shortcutInfo3 = new ShortcutInfo();
                    shortcutInfo3.mIcon = Utilities.createIconBitmap(resources.getDrawable(R.drawable.ic_tb_appmanger), mLauncher);
                    shortcutInfo3.title = resources.getString(R.string.apps_management_app_name);
                    shortcutInfo3.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "apps_manager");
                    arrayList1.add(shortcutInfo3);
                    ShortcutInfo shortcutInfo4 = new ShortcutInfo();
                    shortcutInfo4.mIcon = Utilities.createIconBitmap(resources.getDrawable(R.drawable.ic_tb_usagedata), mLauncher);
                    shortcutInfo4.title = resources.getString(R.string.long_string);
                    shortcutInfo4.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "usage_data");
                    arrayList1.add(shortcutInfo4);
                    ShortcutInfo shortcutInfo5 = new ShortcutInfo();
                    shortcutInfo5.mIcon = Utilities.createIconBitmap(resources.getDrawable(R.drawable.pic_app_top_t9), mLauncher);
                    shortcutInfo5.title = resources.getString(R.string.t9_extended_menu_search);
                    shortcutInfo5.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "t9_search");
                    arrayList1.add(shortcutInfo5);
                    ShortcutInfo shortcutInfo6 = new ShortcutInfo();
                    shortcutInfo6.mIcon = Utilities.createIconBitmap(resources.getDrawable(R.drawable.ic_tb_editmode), mLauncher);
                    shortcutInfo6.title = resources.getString(R.string.long_string2);
                    shortcutInfo6.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "launcher_edit_mode");
                    arrayList1.add(shortcutInfo6);
                    ShortcutInfo shortcutInfo7 = new ShortcutInfo();
                    shortcutInfo7.mIcon = Utilities.createIconBitmap(resources.getDrawable(R.drawable.ic_gesture_recording), mLauncher);
                    shortcutInfo7.title = resources.getString(R.string.gestures_recording_svc);
                    shortcutInfo7.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "gestures");
                    arrayList1.add(shortcutInfo7);
                    ShortcutInfo shortcutInfo8 = new ShortcutInfo();
                    shortcutInfo8.mIcon = Utilities.createIconBitmap(resources.getDrawable(R.drawable.ic_setting_c), mLauncher);
                    shortcutInfo8.title = resources.getString(R.string.fast_settings);
                    shortcutInfo8.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "setting_switch");
                    arrayList1.add(shortcutInfo8);
                    ShortcutInfo shortcutInfo9 = new ShortcutInfo();
                    shortcutInfo9.mIcon = Utilities.createIconBitmap(resources.getDrawable(R.drawable.selector_lockdesktop_setting), mLauncher);
                    shortcutInfo9.title = resources.getString(R.string.common_lockdesktop_title);
                    shortcutInfo9.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "desktop_lock_switch");
                    arrayList1.add(shortcutInfo9);
                    ShortcutInfo shortcutInfo10 = new ShortcutInfo();
                    shortcutInfo10.mIcon = Utilities.createIconBitmap(resources.getDrawable(R.drawable.selector_smallwindow_feedback), mLauncher);
                    shortcutInfo10.title = resources.getString(R.string.settings_feedback_title);
                    shortcutInfo10.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "feedback");
                    arrayList1.add(shortcutInfo10);
                    ShortcutInfo shortcutInfo11 = new ShortcutInfo();
                    shortcutInfo11.mIcon = Utilities.createIconBitmap(resources.getDrawable(R.drawable.selector_smallwindow_lightswitch), mLauncher);
                    shortcutInfo11.title = resources.getString(R.string.common_night_mode);
                    shortcutInfo11.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "desktop_eye_protection");
                    arrayList1.add(shortcutInfo11);
                    ShortcutInfo shortcutInfo12 = new ShortcutInfo();
                    shortcutInfo12.mIcon = Utilities.createIconBitmap(resources.getDrawable(R.drawable.ic_classify_folder), mLauncher);
                    shortcutInfo12.title = resources.getString(R.string.automatic_folder);
                    shortcutInfo12.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "classify_folder");
                    arrayList1.add(shortcutInfo12);
                    if (TextUtils.equals("com.welrovan.os14.launcher", "com.one.s20.launcher")) {
                        shortcutInfo12 = new ShortcutInfo();
                        shortcutInfo12.mIcon = Utilities.createIconBitmap(resources.getDrawable(R.drawable.launcher_monet_theme_shortcut), mLauncher);
                        shortcutInfo12.title = resources.getString(R.string.monet_app_name);
                        shortcutInfo12.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "themed_icon");
                        arrayList1.add(shortcutInfo12);
                    }
                    Workspace workspace2 = mLauncher.mWorkspace;
                    int j = workspace2.getPageNearestToCenterOfScreen();
                    CellLayout cellLayout1 = (CellLayout) workspace2.getChildAt(j == -1 ? workspace2.getNextPage() : j);
                    long l1 = workspace2.getIdForScreen(cellLayout1);
                    if (l1 < 0) {
                        return;
                    }
                    int[] mTargetCell = new int[2];
                    if (cellLayout1.getVacantCell(mTargetCell)) {
                        int k = mTargetCell[0];
                        int m = mTargetCell[1];
                        FolderInfo folderInfo = new FolderInfo();
                        folderInfo.title = mLauncher.getText(R.string.toolbox_name);
                        // As with the most-used folder, the folder is stored, registered and
                        // marked before its items are added.
                        LauncherModel.addItemToDatabase(mLauncher, folderInfo, -100, l1, k, m);
                        Launcher.sFolders.put(folderInfo.id, folderInfo);
                        FolderInfo.addToolboxFolderKey(mLauncher.getApplicationContext(), folderInfo.id);
                        FolderIcon folderIcon = FolderIcon.fromXml(R.layout.app_drop_target_super_folder, mLauncher, cellLayout1, folderInfo);
                        mLauncher.mWorkspace.addInScreen(folderIcon, -100, l1, k, m, 1, 1, mLauncher.isWorkspaceLocked(), false);
                        mLauncher.mWorkspace.getParentCellLayoutForView(folderIcon).getShortcutsAndWidgets().measureChild(folderIcon);
                        for (ShortcutInfo shortcutInfo : arrayList1) {
                            if (shortcutInfo != null) {
                                folderIcon.addItem(shortcutInfo);
                            }
                        }
                    } else {
                        mLauncher.showOutOfSpaceMessage(false);
                        return;
                    }
                }
            }
            // Any other tag does nothing.
            return;
        }
    }

    @Override
    public final void onDropCompleted(View view, DropTarget.DragObject dragObject, boolean flag,
            boolean flag1) {
        // Cleans up after a drag that started here. When flag is false, spring-loaded mode is left
        // unless flag1 is true and the target is the workspace or a delete target, and the
        // orientation lock is released. When flag1 is also false and the target is a Workspace,
        // the out-of-space message appears if the item's spans do not fit the current page.
        if (!flag)
        {
            if (!flag1 || view != mLauncher.mWorkspace && !(view instanceof DeleteDropTarget))
                mLauncher.exitSpringLoadedDragMode();
            mLauncher.unlockScreenOrientation(false);
            if (!flag1)
            {
                boolean flag2 = false;
                if (view instanceof Workspace)
                {
                    Workspace workspace = (Workspace)view;
                    PagedView pagedview = mLauncher.mWorkspace;
                    int i;
                    if (pagedview != null)
                        i = pagedview.getCurrentPage();
                    else
                        i = 2;
                    CellLayout celllayout = (CellLayout)workspace.getChildAt(i);
                    ItemInfo iteminfo = (ItemInfo)dragObject.dragInfo;
                    if (celllayout != null)
                    {
                        // Spans are recalculated before the fit check, so the item is tested at
                        // its current size.
                        CellLayout.calculateSpans(iteminfo);
                        if (!celllayout.findCellForSpan(iteminfo.spanX, iteminfo.spanY, null))
                            flag2 = true;
                    }
                }
                if (flag2)
                    mLauncher.showOutOfSpaceMessage(false);
                // In this case the drag view's cleanup is not deferred until after the animation.
                dragObject.deferDragViewCleanupPostAnimation = false;
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        int edgeMarginPx = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile().edgeMarginPx;
        // Padding is the device edge margin at the sides and twice that at top and bottom, so a
        // margin of 8 gives 8, 16, 8, 16.
        setPadding(edgeMarginPx, 2 * edgeMarginPx, edgeMarginPx, 2 * edgeMarginPx);
    }

    @Override
    public final void onFlingToDeleteCompleted() {
    }

    @Override
    public final boolean onKey(android.view.View view, int i, KeyEvent keyEvent) {
        // Key handling is left to FocusHelper, which receives the view, key code and event.
        return FocusHelper.handleAppsCustomizeKeyEvent(view, i, keyEvent);
    }

    @Override
    public final void onMeasure(int i, int j) {
        int k = android.view.View.MeasureSpec.getSize(i);
        int l = android.view.View.MeasureSpec.getSize(j);
        // Sets up the grid once, on the first measure after apps exist. The grid is 4 columns by
        // the shared row count, or 3 by 2 in WALLPAPER mode. Page counts and content size follow,
        // then the pages are built from the page that holds the saved item index.
        if (!mIsDataReady && !mApps.isEmpty())
        {
            mIsDataReady = true;
            setMeasuredDimension(k, l);
            DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
            // The row count drops to 3 when height divided by width is under 1.78; 1920 by 1080
            // gives 1.777.
            if ((float)displaymetrics.heightPixels / (float)displaymetrics.widthPixels < 1.78F)
                EditModeTabHost.APPS_ROW_NUMS = 3;
            mCellCountX = 4;
            mCellCountY = EditModeTabHost.APPS_ROW_NUMS;
            if (mContentType == EditModePagedView$ContentType.WALLPAPER)
            {
                mCellCountX = 3;
                mCellCountY = 2;
            }
            updatePageCounts();
            // setMeasuredDimension was called just above, so the measured size is valid here
            // before the superclass measures.
            mContentWidth = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
            mContentHeight = (getMeasuredHeight() - getPaddingTop()) - getPaddingBottom();
            int i1 = 0;
            if (mSaveInstanceStateItemIndex >= 0 && mSaveInstanceStateItemIndex < mApps.size())
                i1 = mSaveInstanceStateItemIndex / (mCellCountX * mCellCountY);
            invalidatePageData(Math.max(0, i1), false);
        }
        super.onMeasure(i, j);
    }

    @Override
    public final void onPageBeginMoving() {
        // With hardware acceleration, visible-page layers are set. Without it, drawing caches are
        // enabled from the current page to the target, or current ±1 when there is no target.
        if (isHardwareAccelerated())
            enableHwLayersOnVisiblePages();
        else
        if (mNextPage != -1)
        {
            enableChildrenCache(mCurrentPage, mNextPage);
        } else
        {
            int i = mCurrentPage;
            enableChildrenCache(i - 1, i + 1);
        }
    }

    @Override
    public final void onPageEndMoving() {
        // With hardware acceleration, a move still in progress only refreshes the layers; once
        // scrolling stops, hardware layers are turned off on every CellLayout page. Without
        // acceleration, the drawing caches enabled in onPageBeginMoving are turned off.
        if (isHardwareAccelerated()) {
            if (mIsPageMoving)
            {
                enableHwLayersOnVisiblePages();
            } else
            {
                for (int i = 0; i < getPageCount(); i++)
                {
                    View view = getChildAt(i);
                    if (view instanceof CellLayout)
                        ((CellLayout)view).enableHardwareLayer(false);
                }

            }
        }
        else
        {
            int i1 = getChildCount();
            for (int j1 = 0; j1 < i1; j1++)
            {
                View view1 = getChildAt(j1);
                if (view1 instanceof CellLayout)
                {
                    CellLayout celllayout = (CellLayout)view1;
                    celllayout.setChildrenDrawnWithCacheEnabled(false);
                    if (!isHardwareAccelerated())
                        celllayout.setChildrenDrawingCacheEnabled(false);
                }
            }

        }
        // The next frame draws all pages, and the saved item index is dropped so it is not reused.
        mForceDrawAllChildrenNextFrame = true;
        mSaveInstanceStateItemIndex = -1;
        if (pageChangeCallback != null)
        {
            // The listener is cast to ScrubHelper, so any other PageScrollable
            // implementation throws ClassCastException here.
            int i = getCurrentPage();
            ((ScrubHelper) pageChangeCallback).selectPage(i);
        }
    }

    @Override
    public final void overScroll(float f1) {
        // Over-scroll is passed to the accelerated over-scroll effect.
        acceleratedOverScroll(f1);
    }

    @Override
    public final void screenScrolled(int i) {
    }

    public void setApps(ArrayList<AppInfo> arraylist) {
        // Null is ignored. The items are copied into the existing list, so later changes to the
        // argument's list do not reach this view. Before the first data-ready measure a layout is
        // requested so that onMeasure does the grid setup; after it, page data is invalidated
        // directly.
        if (arraylist == null) {
            return;
        }
        if (mApps != null) {
            mApps.clear();
            mApps.addAll(arraylist);
        } else
        {
            mApps = new ArrayList<AppInfo>(arraylist);
        }
        updatePageCounts();
        if (!mIsDataReady)
        {
            requestLayout();
        } else
        {
            invalidatePageData(-1, false);
        }
    }

    public void setContentType(EditModePagedView$ContentType contenttype) {
        int i = getCurrentPage();
        // The current page is kept when the mode is unchanged; switching mode starts at page 0.
        if (mContentType != contenttype)
            i = 0;
        mContentType = contenttype;
        invalidatePageData(i, false);
    }

    public void setFlipWidgetSelect(ConfigMarker configmarker) {
    }

    @Override
    public void setOnChangeListener(PageScrollable pagescrollable) {
        // Stored for onPageEndMoving; with null, page changes are not reported.
        pageChangeCallback = pagescrollable;
    }

    @Override
    public void setPageIndicator(boolean flag) {
        // After the superclass sets up the indicator, its type is set to 0 whenever one exists.
        super.setPageIndicator(flag);
        PageIndicator pageindicator = getPageIndicator();
        if (pageindicator != null) {
            int indicatorDefault = PageIndicator.DEFAULT_VALUE;
            pageindicator.setmIndicatorType(0);
        }
    }

    public void setTabHost(EditModeTabHost editModeTabHost) {
        this.editModeTabHost = editModeTabHost;
    }

    public final void setup(Launcher launcher, DragController dragcontroller) {
        // Only the launcher is kept and the drag controller is not stored; this must run before
        // any click, drag or page fill.
        mLauncher = launcher;
    }

    @Override
    public final void snapToPageImmediately(int i) {
        // Snaps through snapToPage with a duration argument of 750.
        snapToPage(i, 750, true);
    }

    @Override
    public final boolean supportsFlingToDelete() {
        // This pager offers no fling-to-delete, which matches the empty onFlingToDeleteCompleted.
        return false;
    }

    @Override
    public final void syncPageItems(int i, boolean flag) {
        // TOOL_AND_APPS pages through a new list of the tools followed by the apps, rebuilt on
        // every call; with 5 tools, app 0 sits at index 5. Other modes leave the page unchanged.
        if (mContentType == EditModePagedView$ContentType.APP) {
            syncAppsPageItems(i, mApps);
        } else if (mContentType == EditModePagedView$ContentType.TOOL_AND_APPS) {
            ArrayList<AppInfo> arraylist = new ArrayList<AppInfo>();
            arraylist.addAll(mTools);
            arraylist.addAll(mApps);
            syncAppsPageItems(i, arraylist);
        }
    }

    @Override
    public final void syncPages() {
        int k;
        disablePagedViewAnimations();
        removeAllViews();
        getContext();
        if (mContentType == EditModePagedView$ContentType.APP) {
            for (k = 0; k < mNumAppsPages; k++) {
                AppsCustomizeCellLayout appsCustomizeCellLayout = getAppsCustomizeCellLayout();
                setupPage(appsCustomizeCellLayout);
                addView(appsCustomizeCellLayout, new PagedView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else if (mContentType == EditModePagedView$ContentType.TOOL_AND_APPS) {
            for (k = 0; k < mNumToolsAndAppsPages; k++) {
                AppsCustomizeCellLayout appsCustomizeCellLayout = getAppsCustomizeCellLayout();
                setupPage(appsCustomizeCellLayout);
                addView(appsCustomizeCellLayout, new PagedView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            throw new RuntimeException("Invalid ContentType");
        }
        enablePagedViewAnimations();
    }

}
