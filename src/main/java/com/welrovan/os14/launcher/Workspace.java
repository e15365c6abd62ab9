package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** The desktop: one CellLayout page for each saved screen id, swiped through sideways. */
public class Workspace extends SmoothPagedView implements DragSource, DropTarget {
    public final Launcher mLauncher;
    private final ArrayList<Long> mScreenOrder = new ArrayList<>();
    private boolean mIsSwitchingState;
    /** The item being dragged out of the desktop or the dock, and its view. */
    private View mDragView;
    private final int[] mTargetCell = new int[2];
    private final android.graphics.Rect mTempRect = new android.graphics.Rect();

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

    public DragController getDragController() {
        return mLauncher.getDragController();
    }

    /** Long press on an item of the desktop or the dock: it is picked up and follows the finger. */
    public void startDrag(View child) {
        if (!(child.getTag() instanceof ItemInfo) || getDragController().isDragging()) return;
        mDragView = child;
        beginDragShared(child, this, null);
    }

    /** Drags child's item from source; options are the drag's options (none are used here). */
    public void beginDragShared(View child, DragSource source, Object options) {
        getDragController().startDrag(child, source, child.getTag());
    }

    /** The page or the dock under (x, y) of the drag layer. */
    private CellLayout getDropLayout(int x, int y) {
        CellLayout hotseat = mLauncher.getHotseatLayout();
        mLauncher.getDragLayer().getDescendantCoordRectRelativeToSelf(hotseat, mTempRect);
        if (mTempRect.contains(x, y)) return hotseat;
        return (CellLayout) getChildAt(getNextPage());
    }

    public CellLayout getCurrentDropLayout() {
        return (CellLayout) getChildAt(getNextPage());
    }

    /** The cell of layout that an item of spanX by spanY dropped at (x, y) goes to: the one under it, else the first free one. */
    private boolean findDropCell(CellLayout layout, int x, int y, ItemInfo item, int[] cell) {
        mLauncher.getDragLayer().getDescendantCoordRectRelativeToSelf(layout, mTempRect);
        layout.pointToCellExact(x - mTempRect.left, y - mTempRect.top, cell);
        if (mDragView != null && mDragView.getParent() == layout.getShortcutsAndWidgets()) {
            layout.markCellsForView(mDragView, false);
        }
        boolean found = layout.isVacant(cell[0], cell[1], item.spanX, item.spanY)
                || layout.findCellForSpan(item.spanX, item.spanY, cell);
        if (mDragView != null && mDragView.getParent() == layout.getShortcutsAndWidgets()) {
            layout.markCellsForView(mDragView, true);
        }
        return found;
    }

    @Override
    public boolean isDropEnabled() {
        return true;
    }

    @Override
    public void onDragEnter(DragObject d) {
    }

    /** Held at the left or right edge, the drag turns the page. */
    @Override
    public void onDragOver(DragObject d) {
        int edge = getWidth() / 20, page = getNextPage();
        if (!mScroller.isFinished()) return;
        if (d.x < edge && page > 0) snapToPage(page - 1);
        else if (d.x > getWidth() - edge && page < getPageCount() - 1) snapToPage(page + 1);
    }

    @Override
    public void onDragExit(DragObject d) {
    }

    @Override
    public boolean acceptDrop(DragObject d) {
        CellLayout layout = getDropLayout(d.x, d.y);
        return layout != null && d.dragInfo instanceof ItemInfo
                && findDropCell(layout, d.x, d.y, (ItemInfo) d.dragInfo, mTargetCell);
    }

    /** The item moves to its new cell, on the page or in the dock it was dropped on, and the database keeps it there. */
    @Override
    public void onDrop(DragObject d) {
        CellLayout layout = getDropLayout(d.x, d.y);
        ItemInfo item = (ItemInfo) d.dragInfo;
        findDropCell(layout, d.x, d.y, item, mTargetCell);
        boolean toHotseat = layout == mLauncher.getHotseatLayout();
        long container = toHotseat ? LauncherSettings.Favorites.CONTAINER_HOTSEAT : LauncherSettings.Favorites.CONTAINER_DESKTOP;
        long screenId = toHotseat ? layout.mHotseatScreenId + mTargetCell[0] : getIdForScreen(layout);
        View view = mDragView;
        if (view == null) return;
        ((CellLayout) view.getParent().getParent()).removeView(view);
        addInScreen(view, container, screenId, mTargetCell[0], mTargetCell[1], item.spanX, item.spanY, false, false);
        LauncherModel.moveItemInDatabase(mLauncher, item, container, screenId, mTargetCell[0], mTargetCell[1]);
    }

    @Override
    public void getHitRectRelativeToDragLayer(android.graphics.Rect outRect) {
        outRect.set(0, 0, mLauncher.getDragLayer().getWidth(), mLauncher.getDragLayer().getHeight());
    }

    @Override
    public boolean supportsFlingToDelete() {
        return true;
    }

    @Override
    public void onFlingToDeleteCompleted() {
    }

    /** The item's view shows again, at its new cell or, when no target took it, where it was. */
    @Override
    public void onDropCompleted(View target, DragObject d, boolean isFlingToDelete, boolean success) {
        if (mDragView != null) mDragView.setVisibility(VISIBLE);
        mDragView = null;
    }

    /** The folder open over the desktop, or null. */
    public Folder openFolder;

    /** Snaps to the page of screenId, then runs onComplete. */
    public void snapToScreenId(Runnable onComplete, long screenId) {
        snapToPage(getPageIndexForScreenId(screenId));
        if (onComplete != null) post(onComplete);
    }

    /** The folder icon of the folder with id on the desktop or the dock, or null. */
    public FolderIcon getFolderIconForId(long id) {
        for (ShortcutAndWidgetContainer icons : getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < icons.getChildCount(); i++) {
                View v = icons.getChildAt(i);
                if (v instanceof FolderIcon && v.getTag() instanceof FolderInfo && ((FolderInfo) v.getTag()).id == id) {
                    return (FolderIcon) v;
                }
            }
        }
        return null;
    }

    /** Draws every page once into its hardware layer, so that the first swipe does not wait for it. */
    public void buildPageHardwareLayers() {
        if (getWindowToken() == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            page.setLayerType(LAYER_TYPE_HARDWARE, null);
            page.buildLayer();
        }
    }

    /** The view of the desktop or the dock whose tag is info, or null. */
    public View getViewForTag(Object info) {
        for (ShortcutAndWidgetContainer icons : getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < icons.getChildCount(); i++) if (icons.getChildAt(i).getTag() == info) return icons.getChildAt(i);
        }
        return null;
    }

    /** Takes v off its page or the dock. */
    public void removeWorkspaceItem(View v) {
        ((CellLayout) v.getParent().getParent()).removeView(v);
    }

    /** Work done on each item view of the desktop and the dock. */
    public interface ItemOperator {
        void evaluate(View view, ItemInfo info);
    }
}
