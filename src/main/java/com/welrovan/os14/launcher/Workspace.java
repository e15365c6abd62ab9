package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.launcher.widget.ComposeWidgetView;
import com.welrovan.os14.launcher.widget.QuickAction;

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
        // the desktop settings' margins: Small, Medium and Large are 0, 1 and 2 edge margins around the page
        int marginX = grid.edgeMarginPx * SettingData.getDesktopHorizontalMargin(getContext());
        int marginY = grid.edgeMarginPx * SettingData.getDesktopVerticalMargin(getContext());
        page.setPadding(marginX, marginY, marginX, marginY);
        page.setOnLongClickListener(mLauncher);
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

    /**
     * Long press on an item of the desktop or the dock: it is picked up and follows the finger, and its quick-action
     * menu shows until the finger moves off it. A locked desktop (unlocked over 5 minutes ago) only says so.
     */
    public void startDrag(View child) {
        if (!(child.getTag() instanceof ItemInfo) || getDragController().isDragging()) return;
        if (SettingData.getDesktopLockDesktop(getContext()) && UIUtil.isUnlockOver5Minute()) {
            UIUtil.showDesktopLockDialog(getContext(), mLauncher.isAlreadyOpenLockDialog);
            return;
        }
        mDragView = child;
        mLauncher.getDragLayer().getDescendantCoordRectRelativeToSelf(child, mDragRect);
        beginDragShared(child, this, null);
        showQuickAction(child, getDragController().getDragObject());
    }

    /** Drags child's item from source; options are the drag's options (none are used here). */
    public void beginDragShared(View child, DragSource source, Object options) {
        getDragController().startDrag(child, source, child.getTag());
    }

    /** The page or the dock under (x, y) of the drag layer. */
    private CellLayout getDropLayout(int x, int y) {
        CellLayout hotseat = mLauncher.getHotseatLayout();
        mLauncher.getDragLayer().getDescendantCoordRectRelativeToSelf(hotseat, mTempRect);
        if (!mInOverviewMode && mTempRect.contains(x, y)) return hotseat;
        return (CellLayout) getChildAt(getNextPage());
    }

    public CellLayout getCurrentDropLayout() {
        return (CellLayout) getChildAt(getNextPage());
    }

    /** The cell of layout that an item of spanX by spanY goes to, its picture's top-left cell centred at (x, y): the one under that, else the first free one. */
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
                && findDropCell(layout, d.x - d.xOffset, d.y - d.yOffset, (ItemInfo) d.dragInfo, mTargetCell);
    }

    /** The item moves to its new cell, on the page or in the dock it was dropped on, and the database keeps it there. */
    @Override
    public void onDrop(DragObject d) {
        CellLayout layout = getDropLayout(d.x, d.y);
        ItemInfo item = (ItemInfo) d.dragInfo;
        findDropCell(layout, d.x - d.xOffset, d.y - d.yOffset, item, mTargetCell);
        boolean toHotseat = layout == mLauncher.getHotseatLayout();
        long container = toHotseat ? LauncherSettings.Favorites.CONTAINER_HOTSEAT : LauncherSettings.Favorites.CONTAINER_DESKTOP;
        long screenId = toHotseat ? layout.mHotseatScreenId + mTargetCell[0] : getIdForScreen(layout);
        View view = mDragView;
        if (view == null && item instanceof AppInfo && item.itemType == LauncherSettings.Favorites.ITEM_TYPE_APPLICATION) {
            // an app dragged out of the edit-mode tray: a new shortcut of it
            addApplicationShortcut(new ShortcutInfo((AppInfo) item), layout, container, screenId, false, mTargetCell[0], mTargetCell[1]);
            return;
        }
        if (view == null || !(view.getParent().getParent() instanceof CellLayout)) return; // an app library's icon stays in its box
        ((CellLayout) view.getParent().getParent()).removeView(view);
        removeFromFolder(item);
        addInScreen(view, container, screenId, mTargetCell[0], mTargetCell[1], item.spanX, item.spanY, false, false);
        LauncherModel.moveItemInDatabase(mLauncher, item, container, screenId, mTargetCell[0], mTargetCell[1]);
    }

    /** An app taken out of a folder (item.container still names it) leaves the folder's contents, its open view and its icon's picture. */
    void removeFromFolder(ItemInfo item) {
        FolderIcon folderIcon = getFolderIconForId(item.container); // the desktop, dock or drawer folder it lies in, or null
        if (folderIcon == null) return;
        folderIcon.getFolderInfo().remove((ShortcutInfo) item);
        folderIcon.mFolder.bind(mLauncher, folderIcon.getFolderInfo());
        folderIcon.onItemsChanged();
        mLauncher.refreshDrawerFor(folderIcon.getFolderInfo()); // the drawer shows the app among its own apps again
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

    /** The folder icon of the folder with id on the desktop, the dock or the drawer's pages, or null. */
    public FolderIcon getFolderIconForId(long id) {
        ArrayList<ShortcutAndWidgetContainer> containers = getAllShortcutAndWidgetContainers();
        AppsCustomizeTabHost drawer = mLauncher.getAppsCustomizeTabHost();
        for (int i = 0; drawer != null && i < drawer.mAppsCustomizePane.getPageCount(); i++) {
            containers.add(((CellLayout) drawer.mAppsCustomizePane.getPageAt(i)).getShortcutsAndWidgets());
        }
        for (ShortcutAndWidgetContainer icons : containers) {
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

    private boolean mInOverviewMode;
    /** Whether the desktop answers swipe gestures (turned on when a swipe action is chosen). */
    public static boolean mSwipeGestureOn;
    private boolean mSwipeHandled;

    /** Past the last page lies the app library, while the library setting is on. */
    @Override
    public void snapToPage(int whichPage, int duration) {
        if (whichPage >= getPageCount() && !mInOverviewMode && SettingData.getAppLibraryEnable(getContext())) mLauncher.showAppLibrary();
        super.snapToPage(whichPage, duration);
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        if (ev.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) mSwipeHandled = false;
        if (ev.getPointerCount() == 1) mDoubleTapDetector.onTouchEvent(ev);
        if (ev.getPointerCount() == 2) determineTwoFingerGesture(ev);
        return super.onInterceptTouchEvent(ev);
    }

    private float mTwoFingerDistance, mTwoFingerAngle, mTwoFingerY;

    /** Two fingers on the desktop: a rotation, a pinch or a swipe of both runs the action the gesture settings chose for it (once a touch). */
    private void determineTwoFingerGesture(android.view.MotionEvent ev) {
        float dx = ev.getX(1) - ev.getX(0), dy = ev.getY(1) - ev.getY(0), distance = (float) Math.hypot(dx, dy);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)), y = (ev.getY(0) + ev.getY(1)) / 2;
        if (ev.getActionMasked() == android.view.MotionEvent.ACTION_POINTER_DOWN) {
            mTwoFingerDistance = distance;
            mTwoFingerAngle = angle;
            mTwoFingerY = y;
            return;
        }
        if (ev.getActionMasked() != android.view.MotionEvent.ACTION_MOVE || mSwipeHandled) return;
        float turn = (angle - mTwoFingerAngle + 540) % 360 - 180; // degrees, clockwise on the screen
        Context c = getContext();
        if (turn > 30) runGestureAction("pref_guesture_two_fingers_rotate_cw", SettingData.getGuestureTwoFingersRotateCW(c));
        else if (turn < -30) runGestureAction("pref_guesture_two_fingers_rotate_ccw", SettingData.getGuestureTwoFingersRotateCCW(c));
        else if (distance < mTwoFingerDistance - 2 * mTouchSlop) runGestureAction("pref_guesture_pinch_in", SettingData.getGuesturePinchIn(c));
        else if (distance > mTwoFingerDistance + 2 * mTouchSlop) runGestureAction("pref_guesture_pinch_out", SettingData.getGuesturePinchOut(c));
        else if (y < mTwoFingerY - 2 * mTouchSlop) runGestureAction("pref_guesture_two_fingers_up", SettingData.getGuestureTwoFingersUp(c));
        else if (y > mTwoFingerY + 2 * mTouchSlop) runGestureAction("pref_guesture_two_fingers_down", SettingData.getGuestureTwoFingersDown(c));
    }

    /** A double tap on an empty spot of the desktop runs the action the gesture settings chose for it. */
    static final class DoubleTapListener extends android.view.GestureDetector.SimpleOnGestureListener {
        private final Workspace workspace;

        DoubleTapListener(Workspace workspace) {
            this.workspace = workspace;
        }

        @Override
        public boolean onDoubleTap(android.view.MotionEvent e) {
            View page = workspace.getPageAt(workspace.mCurrentPage);
            if (page != null && page.getTag() instanceof CellLayout.CellInfo && ((CellLayout.CellInfo) page.getTag()).cell == null) {
                workspace.runGestureAction("pref_guesture_desktop_double_tap", SettingData.getGuestureDesktopDoubleTap(workspace.getContext()));
            }
            return true;
        }
    }

    private final android.view.GestureDetector mDoubleTapDetector = new android.view.GestureDetector(getContext(), new DoubleTapListener(this));

    /** A swipe up or down on the desktop runs the action the gesture settings chose for it (once a touch). */
    @Override
    protected void determineGestureStart(android.view.MotionEvent ev, float touchSlopScale) {
        if (ev.getPointerCount() > 1) return; // two fingers make gestures of their own
        super.determineGestureStart(ev, touchSlopScale);
        float yDiff = ev.getY() - mDownMotionY;
        if (mTouchState != TOUCH_STATE_REST || mSwipeHandled || Math.abs(yDiff) <= mTouchSlop
                || Math.abs(yDiff) <= Math.abs(ev.getX() - mDownMotionX)) return;
        String key = yDiff < 0 ? "pref_guesture_swipe_up" : "pref_guesture_swipe_down";
        runGestureAction(key, yDiff < 0 ? SettingData.getGuestureSwipeUp(getContext()) : SettingData.getGuestureSwipeDown(getContext()));
    }

    /** Runs the gesture's chosen action (an app chosen for it is stored under key + "_string"); the touch runs no other. */
    private void runGestureAction(String key, String action) {
        mSwipeHandled = true;
        View page = getPageAt(mCurrentPage);
        if (page != null) page.cancelLongPress();
        UIUtil.startGestureAction(0, mLauncher, UIUtil.switchGuestureStringToInt(action), null,
                android.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).getString(key + "_string", null));
    }

    /** Whether the desktop shows its pages scaled down for editing (overview mode). */
    public boolean isInOverviewMode() {
        return mInOverviewMode;
    }

    /** Scales the pages down for editing, the dock hidden; animated eases into it. */
    public void enterOverviewMode(boolean animated) {
        if (mInOverviewMode) return;
        mInOverviewMode = true;
        scalePages(OVERVIEW_SCALE, animated);
        mLauncher.showEditModeTray(true);
    }

    /** Back from overview mode to the plain desktop, at page snapPage (-1: the current page). */
    public void exitOverviewMode(int snapPage, boolean animated) {
        if (!mInOverviewMode) return;
        mInOverviewMode = false;
        scalePages(1f, animated);
        mLauncher.showEditModeTray(false);
        if (snapPage >= 0) snapToPage(snapPage);
    }

    static final float OVERVIEW_SCALE = 0.7f;

    private void scalePages(float scale, boolean animated) {
        mLauncher.getHotseat().setVisibility(scale < 1f ? INVISIBLE : VISIBLE);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().scaleX(scale).scaleY(scale).setDuration(animated ? 300 : 0).start();
        }
    }

    /** The index of the page whose centre is nearest to the centre of the screen. */
    public int getPageNearestToCenterOfScreen() {
        int center = getScrollX() + getWidth() / 2, nearest = -1, best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            int distance = Math.abs(page.getLeft() + page.getWidth() / 2 - center);
            if (distance < best) {
                best = distance;
                nearest = i;
            }
        }
        return nearest;
    }

    /** Adds an empty page with a new screen id after the desktop's pages and moves to it. */
    public void addEmptyScreenBeforeSpecialScreen() {
        long screenId = LauncherAppState.getLauncherProvider().mOpenHelper.generateNewScreenId();
        insertNewWorkspaceScreen(screenId);
        snapToPage(getPageCount() - 1);
    }

    /** Work done on each item view of the desktop and the dock. */
    public interface ItemOperator {
        void evaluate(View view, ItemInfo info);
    }

    // ---- items added from the edit-mode tray ----
    /** A drag of a new item (from the tray, v) starts: no desktop view is being moved. */
    public void onDragStartedWithItem(View v) {
        mDragView = null;
    }

    /** A new shortcut for info goes in the database and on the page screenId (target) at (cellX, cellY). */
    public void addApplicationShortcut(ShortcutInfo info, CellLayout target, long container, long screenId,
            boolean insertAtFirst, int cellX, int cellY) {
        View view = mLauncher.createShortcut(info);
        LauncherModel.addItemToDatabase(mLauncher, info, container, screenId, cellX, cellY);
        addInScreen(view, container, screenId, cellX, cellY, 1, 1, insertAtFirst, false);
    }

    // ---- members of the long-press quick-action menu (Workspace25) ----
    /** The quick-action menu of the item last long-pressed. */
    public com.welrovan.os14.launcher.widget.QuickAction mQuickAction;
    private long mExtraEmptyScreenId = -1;

    /** v, taken off page screenId, stops hearing the time tick (clock views). */
    public void removeTimeTickObserver(long screenId, View v) {
        if (v instanceof app.ui2.TimeChangeListener) app.ui2.TimeTickRegistry.unregister((app.ui2.TimeChangeListener) v);
    }

    /** As addApplicationShortcut (not at the first place), returning the new shortcut's view. */
    public View addApplicationShortcutWithReturn(ShortcutInfo info, CellLayout target, long container, long screenId,
            int cellX, int cellY) {
        View view = mLauncher.createShortcut(info);
        LauncherModel.addItemToDatabase(mLauncher, info, container, screenId, cellX, cellY);
        addInScreen(view, container, screenId, cellX, cellY, 1, 1, false, false);
        return view;
    }

    /** Adds an empty page with a new screen id at the end; false when no id can be had or one is pending. */
    public boolean addExtraEmptyScreen() {
        LauncherProvider provider = LauncherAppState.getLauncherProvider();
        if (provider == null || mExtraEmptyScreenId != -1) return false;
        mExtraEmptyScreenId = provider.mOpenHelper.generateNewScreenId();
        insertNewWorkspaceScreen(mExtraEmptyScreenId);
        return true;
    }

    /** The page added by addExtraEmptyScreen becomes one of the desktop's screens. */
    public void commitExtraEmptyScreen() {
        if (mExtraEmptyScreenId == -1) return;
        synchronized (LauncherModel.sBgDataModel) {
            LauncherModel.sBgDataModel.workspaceScreens.add(mExtraEmptyScreenId);
        }
        mExtraEmptyScreenId = -1;
    }

    /** Where the item last long-pressed showed, relative to the drag layer. */
    public android.graphics.Rect getDragRect() {
        return new android.graphics.Rect(mDragRect);
    }

    private final android.graphics.Rect mDragRect = new android.graphics.Rect();

    public IconCache getIconCache() {
        return LauncherAppState.getInstance(getContext()).getIconCache();
    }

    // ---- the long-press quick-action menu ----
    /** The menu of v's item (dragged as d): the actions that apply to its kind, then edit mode and remove. */
    private void showQuickAction(View v, DragObject d) {
        ItemInfo info = (ItemInfo) v.getTag();
        QuickAction menu = mQuickAction = new QuickAction(getContext(), d, getDragRect(), v, new Workspace25(this, info, v, d));
        menu.updateBackgroundColor(!Utilities.isLiveWallpaper(getContext()));
        if (info instanceof ShortcutInfo) {
            android.content.ComponentName cn = ((ShortcutInfo) info).getTargetComponent();
            menu.addItem(105, R.drawable.ic_quick_edit, R.string.quick_action_edit, false);
            if (cn != null) {
                menu.addItem(114, R.drawable.ic_tb_hideapp, R.string.hide_app, false);
                menu.addItem(106, R.drawable.ic_quick_share, R.string.quick_action_share, false);
                menu.addItem(101, R.drawable.ic_quick_info, R.string.quick_action_app_info, false);
                menu.addItem(103, R.drawable.ic_quick_uninstall, R.string.uninstall_opt_uninstall, false);
            }
        } else if (info instanceof FolderInfo) {
            menu.addItem(112, R.drawable.ic_quick_edit, R.string.quick_action_rename, false);
            menu.addItem(105, R.drawable.ic_quick_icon, R.string.quick_action_edit_icon, false);
            menu.addItem(120, R.drawable.ic_refresh, R.string.quick_action_refresh, false);
            if (((FolderInfo) info).expandFolder) {
                menu.addItem(108, R.drawable.ic_quick_settings, R.string.quick_action_folder_settings, false);
                menu.addItem(124, R.drawable.ic_quick_color, R.string.quick_action_folder_color, false);
                menu.addItem(125, R.drawable.ic_quick_background, R.string.quick_action_folder_background, false);
                menu.addItem(123, R.drawable.ic_quick_collapse, R.string.quick_action_collapse, false);
            }
            if (DeleteDropTarget.isWorkspaceFolder(d)) menu.addItem(110, R.drawable.ic_quick_ungroup, R.string.quick_action_ungroup, false);
        } else if (info instanceof LauncherAppWidgetInfo) {
            int id = ((LauncherAppWidgetInfo) info).appWidgetId;
            menu.addItem(104, R.drawable.ic_quick_resize, R.string.quick_action_resize, false);
            if (id == 8030 || id == 8032 || id == 8033 || id == 8081) menu.addItem(105, R.drawable.ic_quick_edit, R.string.quick_action_edit, false);
            if (id == 8091 || v instanceof com.welrovan.os14.widget.flip.FlipWidgetView) menu.addItem(108, R.drawable.ic_quick_settings, R.string.quick_action_widget_settings, false);
            if (id == 8090) menu.addItem(109, R.drawable.ic_quick_settings, R.string.quick_action_clock_settings, false);
            if (v instanceof ComposeWidgetView && ((ComposeWidgetView) v).freeStyleWidgetView != null) menu.addItem(126, R.drawable.ic_refresh, R.string.quick_action_refresh, false);
        }
        if (info.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) menu.addItem(107, R.drawable.ic_quick_dock, R.string.quick_action_dock_gestures, false);
        menu.addItem(111, R.drawable.ic_tb_editmode, R.string.launcher_edit_mode, true);
        menu.addItem(102, R.drawable.ic_quick_remove, R.string.quick_action_remove, true);
        menu.show();
    }
}
