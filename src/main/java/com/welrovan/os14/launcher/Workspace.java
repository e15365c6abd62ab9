package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** The desktop: one CellLayout page for each saved screen id, swiped through sideways. */
public class Workspace extends SmoothPagedView {
    public final Launcher mLauncher;
    private final ArrayList<Long> mScreenOrder = new ArrayList<>();
    private boolean mIsSwitchingState;

    public Workspace(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Workspace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLauncher = (Launcher) context;
        setHapticFeedbackEnabled(false);
    }

    /** Adds an empty page for screenId at the end, sized to the grid of the settings. */
    public CellLayout insertNewWorkspaceScreen(long screenId) {
        CellLayout page = new CellLayout(getContext());
        DeviceProfile grid = mLauncher.getDeviceProfile();
        page.setGridSize(grid.numColumns, grid.numRows);
        mScreenOrder.add(screenId);
        addView(page, new PagedView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mPageIndicator != null) mPageIndicator.updateMarkers();
        return page;
    }

    public void removeAllWorkspaceScreens() {
        removeAllViews();
        mScreenOrder.clear();
        mCurrentPage = 0;
        if (mPageIndicator != null) mPageIndicator.updateMarkers();
    }

    public CellLayout getScreenWithId(long screenId) {
        int index = mScreenOrder.indexOf(screenId);
        return index < 0 ? null : (CellLayout) getChildAt(index);
    }

    public long getIdForScreen(CellLayout layout) {
        int index = indexOfChild(layout);
        return index < 0 ? -1 : mScreenOrder.get(index);
    }

    public int getPageIndexForScreenId(long screenId) {
        return indexOfChild(getScreenWithId(screenId));
    }

    /**
     * Puts child at cell (x, y) of the page screenId, or of the dock when container is the hotseat; a page that
     * does not exist yet is made.
     */
    public void addInScreen(View child, long container, long screenId, int x, int y, int spanX, int spanY,
            boolean insert, boolean computeXYFromRank) {
        CellLayout layout;
        if (container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
            layout = mLauncher.getHotseatLayout();
        } else {
            layout = getScreenWithId(screenId);
            if (layout == null) layout = insertNewWorkspaceScreen(screenId);
        }
        ViewGroup.LayoutParams genericLp = child.getLayoutParams();
        CellLayout.LayoutParams lp;
        if (genericLp instanceof CellLayout.LayoutParams) {
            lp = (CellLayout.LayoutParams) genericLp;
            lp.cellX = x;
            lp.cellY = y;
            lp.cellHSpan = spanX;
            lp.cellVSpan = spanY;
        } else {
            lp = new CellLayout.LayoutParams(x, y, spanX, spanY);
        }
        layout.addViewToCellLayout(child, insert ? 0 : -1, -1, lp, true);
    }

    public CellLayout getParentCellLayoutForView(View v) {
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout layout = (CellLayout) getChildAt(i);
            if (layout.getShortcutsAndWidgets().indexOfChild(v) >= 0) return layout;
        }
        return null;
    }

    public ArrayList<ShortcutAndWidgetContainer> getAllShortcutAndWidgetContainers() {
        ArrayList<ShortcutAndWidgetContainer> containers = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) containers.add(((CellLayout) getChildAt(i)).getShortcutsAndWidgets());
        containers.add(mLauncher.getHotseatLayout().getShortcutsAndWidgets());
        return containers;
    }

    public boolean isFinishedSwitchingState() {
        return !mIsSwitchingState;
    }

    public void moveToScreen(int page) {
        snapToPage(page);
    }

    /** The folder open over the desktop, or null. */
    public Folder openFolder;

    /** Snaps to the page of screenId, then runs onComplete. */
    public void snapToScreenId(Runnable onComplete, long screenId) {
        snapToPage(getPageIndexForScreenId(screenId));
        if (onComplete != null) post(onComplete);
    }
}
