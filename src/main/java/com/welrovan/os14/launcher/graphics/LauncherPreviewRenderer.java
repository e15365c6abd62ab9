package com.welrovan.os14.launcher.graphics;

import android.app.WallpaperColors;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.graphics.drawable.BitmapDrawable;

import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.ShortcutInfo;
import com.welrovan.os14.launcher.mode.BgDataModel;


/**
 * Draws the launcher's home screen for the picker's preview: the workspace items of screen 1 and
 * the dock (container -101), each as its icon over its title, placed on the cell grid the items
 * use, in a view the size of the display. Widgets are not drawn (widgetProviders is not read).
 */
public class LauncherPreviewRenderer {
    private final PreviewContext mContext;
    private final WallpaperColors mWallpaperColors;

    public LauncherPreviewRenderer(PreviewContext context, WallpaperColors wallpaperColors) {
        mContext = context;
        mWallpaperColors = wallpaperColors;
    }

    public View getRenderedView(BgDataModel dataModel, Object widgetProviders) {
        Point size = new Point();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        int columns = 1;
        int rows = 1;
        for (ItemInfo item : dataModel.workspaceItems) {
            if (item.container != -101L && item.screenId != 1) continue;
            columns = Math.max(columns, item.cellX + 1);
            rows = Math.max(rows, item.container == -101L ? 0 : item.cellY + 1);
        }
        int cellWidth = size.x / columns;
        int dockHeight = size.y / (rows + 2);
        int cellHeight = (size.y - dockHeight) / rows;
        // Light text on dark wallpapers, dark text on light ones.
        boolean darkText = mWallpaperColors != null
                && (mWallpaperColors.getColorHints() & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0;
        FrameLayout root = new FrameLayout(mContext);
        for (ItemInfo item : dataModel.workspaceItems) {
            if (item.container != -101L && item.screenId != 1) continue;
            TextView cell = new TextView(mContext);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setText(item.title);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellWidth / 8f);
            cell.setTextColor(darkText ? 0xFF202124 : 0xFFFFFFFF);
            cell.setSingleLine(true);
            if (item instanceof ShortcutInfo && ((ShortcutInfo) item).mIcon != null) {
                BitmapDrawable icon = new BitmapDrawable(mContext.getResources(), ((ShortcutInfo) item).mIcon);
                int iconSize = cellWidth * 3 / 5;
                icon.setBounds(0, 0, iconSize, iconSize);
                cell.setCompoundDrawables(null, icon, null, null);
            }
            boolean dock = item.container == -101L;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(cellWidth, dock ? dockHeight : cellHeight);
            lp.leftMargin = item.cellX * cellWidth;
            lp.topMargin = dock ? size.y - dockHeight : item.cellY * cellHeight;
            root.addView(cell, lp);
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.y, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, size.x, size.y);
        return root;
    }

    /**
     * The context the preview is built in. While it lives, the app's icon cache works as the
     * preview's temporary cache; ending it returns the cache to the launcher's own theme.
     */
    public static class PreviewContext extends ContextWrapper {
        public PreviewContext(Context base) {
            super(base);
        }

        /** Ends the preview's use of the icon cache. */
        public void finishAffinity() {
            LauncherAppState.INSTANCE.get(this).getIconCache().setTempIconCache(false);
        }

        /** Drops the preview colours that were shown in the preview. */
        public void removeColorOverlay() {
            com.welrovan.os14.launcher.Utilities.getPrefs(this).edit()
                    .remove("theme_customization_overlay_packages_preview").apply();
        }

        public void onDestroy() {
            finishAffinity();
            removeColorOverlay();
        }
    }
}
