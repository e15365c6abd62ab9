/*
 * Turns the launcher's settings and the display metrics into pixel sizes for the desktop grid,
 * icons, labels, dock and search bar. Everything is computed once in the constructor and kept in
 * public fields. The constructor first reads the grid counts and scales, then derives the fixed
 * sizes, and finally divides the available area into cells. How that area is divided depends on
 * whether the dock stands at the side or along the bottom.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** Sizes of the grid, cells, icons, text, dock and search bar for the screen the launcher runs on. */
public class DeviceProfile {
    public int numRows;
    public int numColumns;
    public int numHotseatIcons;
    public int folderNumRows;
    public int folderNumColumns;
    public int allAppsPortraitGridNumRows;
    public int allAppsPortraitGridNumCols;
    public int allAppsLandscapeGridNumRows;
    public int allAppsLandscapeGridNumCols;

    public boolean isLandscape;
    public int widthPx;
    public int heightPx;
    public int availableWidthPx;
    public int availableHeightPx;
    public int edgeMarginPx;
    public int iconSizePx;
    public int iconTextSizePx;
    public int iconDrawablePaddingPx;
    public int cellWidthPx;
    public int cellHeightPx;
    public int searchBarHeightPx;
    public int hotseatIconSizePx;
    public int hotseatCellWidthPx;
    public int hotseatCellHeightPx;
    public int hotseatBarHeightPx;
    public int hotseatAllAppsRank;
    public int hotseatWidthMargin;
    public float hotseatWidthMarginScale = 1f;
    /** Status bar height added to the top of a vertical dock. */
    public int showTransparentStatusBarH;

    public DeviceProfile(Context context, int widthPx, int heightPx, int availableWidthPx, int availableHeightPx) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.availableWidthPx = availableWidthPx;
        this.availableHeightPx = availableHeightPx;
        // A square screen counts as portrait, because the width must be strictly greater than the
        // height.
        isLandscape = widthPx > heightPx;

        numRows = SettingData.getDesktopGridRow(context);
        numColumns = SettingData.getDesktopGridColumn(context);
        numHotseatIcons = SettingData.getDockIconNum(context, 1000);
        folderNumRows = SettingData.getMaxFolderGridRow(context);
        folderNumColumns = SettingData.getMaxFolderGridColumn(context);
        allAppsPortraitGridNumRows = SettingData.getDrawerGridRow(context);
        allAppsPortraitGridNumCols = SettingData.getDrawerGridColumn(context);
        allAppsLandscapeGridNumRows = SettingData.getDrawerLandscapeGridRow(context);
        allAppsLandscapeGridNumCols = SettingData.getDrawerLandscapeGridColumn(context);

        edgeMarginPx = DynamicGrid.pxFromDp(8, dm);
        // The 56dp base is multiplied by the user's icon scale and then truncated.
        iconSizePx = (int) (DynamicGrid.pxFromDp(56, dm) * SettingData.getDesktopIconScale(context));
        iconTextSizePx = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm)
                * SettingData.getDesktopTextSize(context));
        iconDrawablePaddingPx = DynamicGrid.pxFromDp(4, dm);
        // When the search bar is hidden its height is 0, so it takes nothing from the cell height
        // below.
        searchBarHeightPx = SettingData.isShowHotseatSearchBar(context) ? DynamicGrid.pxFromDp(48, dm) : 0;
        hotseatIconSizePx = (int) (DynamicGrid.pxFromDp(56, dm) * SettingData.getDockIconSize(context));
        // For example, at density 2 the margin is 16px and the icon is 112px, so the bar is 112 +
        // 64 = 176px.
        hotseatBarHeightPx = hotseatIconSizePx + 4 * edgeMarginPx;
        // Integer division puts the drawer entry in the middle slot: 5 icons give rank 2, and 4
        // icons also give rank 2.
        hotseatAllAppsRank = numHotseatIcons / 2;
        hotseatWidthMargin = 2 * edgeMarginPx;
        showTransparentStatusBarH = Utilities.getStatusBarHezight(context);

        if (isVerticalBarLayout()) {
            // The side dock takes its bar height out of the width, so only the margins come off
            // the height.
            cellWidthPx = (availableWidthPx - hotseatBarHeightPx - 2 * edgeMarginPx) / numColumns;
            cellHeightPx = (availableHeightPx - 2 * edgeMarginPx) / numRows;
            hotseatCellWidthPx = hotseatBarHeightPx;
            // Math.max guards against division by zero when the dock icon count is 0.
            hotseatCellHeightPx = (availableHeightPx - 2 * edgeMarginPx) / Math.max(1, numHotseatIcons);
        } else {
            cellWidthPx = (availableWidthPx - 2 * edgeMarginPx) / numColumns;
            // For example, 2000px available, minus a 50px status bar, the 176px dock, a 96px
            // search bar and 32px of margins, leaves 1646px; with 5 rows that is 329px per cell.
            cellHeightPx = (availableHeightPx - showTransparentStatusBarH - hotseatBarHeightPx
                    - searchBarHeightPx - 2 * edgeMarginPx) / numRows;
            hotseatCellWidthPx = (availableWidthPx - 2 * hotseatWidthMargin) / Math.max(1, numHotseatIcons);
            hotseatCellHeightPx = hotseatBarHeightPx;
        }
    }

    /** In landscape on a phone the dock stands at the side of the screen. */
    public boolean isVerticalBarLayout() {
        // The dock stands at the side exactly when the screen is landscape.
        return isLandscape;
    }
}
