package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrovan.os14.draggablegridviewpager.SavedOrderComparator;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The app drawer's pages: every installed app but the hidden ones and the private folder's, in the chosen sort
 * (0 name, 1 newest first, 2 oldest first, 3 the user's own order), in pages of the drawer grid; the drawer's folders
 * stand in place of their apps. No anonymous classes here: the first
 * commit's AppsCustomizePagedView$1 file holds that name.
 */
public class AppsCustomizePagedView extends PagedView {
    private Launcher mLauncher;
    private final ArrayList<AppInfo> mApps = new ArrayList<>();
    private final ArrayList<AppInfo> mShownApps = new ArrayList<>();

    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = (Launcher) context;
    }

    public static Launcher getLauncher(AppsCustomizePagedView pagedView) {
        return pagedView.mLauncher;
    }

    public void setApps(ArrayList<AppInfo> apps) {
        mApps.clear();
        mApps.addAll(apps);
        refreshAppsView();
    }

    /** The apps as the pages show them, in their order. */
    public ArrayList<AppInfo> getShownApps() {
        return mShownApps;
    }

    @SuppressWarnings("unchecked")
    Comparator<ItemInfo> getComparator() {
        switch (SettingData.getAppsSort(getContext())) {
            case 1:
                return LauncherModel.APP_INSTALL_TIME_DES_COMPARATOR;
            case 2:
                return LauncherModel.APP_INSTALL_TIME_ASC_COMPARATOR;
            case 3:
                return new SavedOrderComparator(getContext());
            default:
                return LauncherModel.getAppNameComparator();
        }
    }

    /**
     * Rebuilds the pages from the apps, leaving out the hidden ones and the private folder's, sorted and in the grid
     * of the settings.
     */
    public void refreshAppsView() {
        mShownApps.clear();
        mShownApps.addAll(mApps);
        Launcher.hideAndPfolderAppIfNeeds(getContext(), mShownApps);
        Collections.sort(mShownApps, getComparator());

        // an app of a drawer folder is not shown on its own: its folder stands where its first app would stand
        ArrayList<View> icons = new ArrayList<>();
        ArrayList<FolderInfo> folders = LauncherModel.getDrawerFolders(), placed = new ArrayList<>();
        for (AppInfo app : mShownApps) {
            boolean inFolder = false;
            for (FolderInfo folder : folders) {
                if (folder.contents.stream().noneMatch(item -> app.componentName.equals(item.getTargetComponent()))) continue;
                inFolder = true;
                if (!placed.contains(folder)) {
                    placed.add(folder);
                    icons.add(createDrawerFolderIcon(folder));
                }
            }
            if (!inFolder) icons.add(createDrawerIcon(app));
        }

        DeviceProfile grid = mLauncher.getDeviceProfile();
        int cols = grid.allAppsPortraitGridNumCols, rows = grid.allAppsPortraitGridNumRows, perPage = cols * rows;
        removeAllViews();
        AppsCustomizeCellLayout page = null;
        for (int i = 0; i < icons.size(); i++) {
            if (i % perPage == 0) {
                page = new AppsCustomizeCellLayout(getContext(), this, null);
                page.setGridSize(cols, rows);
                addView(page, new PagedView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            int pos = i % perPage;
            View icon = icons.get(i);
            page.addViewToCellLayout(icon, -1, -1,
                    new CellLayout.LayoutParams(pos % cols, pos / cols, 1, 1), true);
            TextView label = icon instanceof FolderIcon ? ((FolderIcon) icon).mFolderName : (TextView) icon;
            // the drawer's label colour in place of the desktop's that the page gave; a hidden label stays hidden
            if (label.getCurrentTextColor() != Color.TRANSPARENT) label.setTextColor(SettingData.getDrawerIconLabelColor(getContext()));
        }
        if (mCurrentPage >= getPageCount()) setCurrentPage(0);
    }

    /** An app's icon in the drawer, in the label size and the icon scale of the drawer settings. */
    private BubbleTextView createDrawerIcon(AppInfo app) {
        BubbleTextView icon = (BubbleTextView) mLauncher.createShortcut(new ShortcutInfo(app));
        icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLauncher.getDeviceProfile().iconTextSizePx * SettingData.getDrawerTextSize(getContext()));
        icon.updateIconScale(SettingData.getDrawerIconScale(getContext()));
        return icon;
    }

    /** A drawer folder's icon, in the drawer's label size and icon scale; a tap opens its folder as on the desktop. */
    private FolderIcon createDrawerFolderIcon(FolderInfo folder) {
        FolderIcon icon = FolderIcon.fromXml(R.layout.folder_icon, mLauncher, null, folder);
        icon.mFolderName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLauncher.getDeviceProfile().iconTextSizePx * SettingData.getDrawerTextSize(getContext()));
        ViewGroup.LayoutParams preview = icon.mPreviewBackground.getLayoutParams();
        preview.width = preview.height = (int) (mLauncher.getDeviceProfile().iconSizePx * SettingData.getDrawerIconScale(getContext()));
        Folder open = mLauncher.getWorkspace().openFolder; // the folder's open panel goes on as the new icon's, so what the folder then takes shows in it
        if (open != null && open.mInfo == folder) {
            icon.mFolder = open;
            open.mFolderIcon = icon;
        }
        return icon;
    }

    /** While the pages move, each takes the drawer settings' page transition: Fade fades a page as it leaves, Zoom shrinks it. */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        String effect = SettingData.getDrawerTransitionEffect(getContext());
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            float away = Math.min(1f, Math.abs(page.getLeft() - getPaddingLeft() - l) / (float) Math.max(1, getWidth()));
            float scale = "Zoom".equals(effect) ? 1f - away * 0.3f : 1f;
            page.setAlpha("Fade".equals(effect) ? 1f - away : 1f);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }

    public void refreshAppsViewAfterChangeOrientation() {
        refreshAppsView();
    }

    public void refreshAppsViewAfterChangeSort() {
        refreshAppsView();
    }

    /** Flag (launcher preferences) set once the drawer's teaching overlay was dismissed. */
    static final String ALL_APPS_CLING_DISMISSED_KEY = "cling_gel.allapps.dismissed";

    /** Until it has been dismissed once, a teaching overlay (a Cling) lies over the drawer; a tap dismisses it for good. */
    public void showAllAppsCling() {
        if (Launcher.getPreferences(mLauncher).getBoolean(ALL_APPS_CLING_DISMISSED_KEY, false)) return;
        Cling cling = new Cling(getContext(), null);
        android.widget.TextView hint = new android.widget.TextView(getContext());
        hint.setText(R.string.all_apps_cling_hint);
        hint.setTextColor(0xFFFFFFFF);
        hint.setGravity(android.view.Gravity.CENTER);
        cling.addView(hint, new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cling.setBackgroundColor(0xB3000000);
        cling.setOnClickListener(v -> new Launcher109(mLauncher, cling, ALL_APPS_CLING_DISMISSED_KEY, null).run());
        Launcher.getRootLayout(mLauncher).addView(cling, new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** A drag held outside the drawer (Launcher17's alarm): the drawer closes, so the drag goes on over the desktop. */
    public void completeDragExit() {
        mLauncher.exitSpringLoadedDragMode();
    }
}
