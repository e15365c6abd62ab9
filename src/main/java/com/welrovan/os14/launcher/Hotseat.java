/*
 * A paged dock whose pages are HotseatCellLayouts built by setScreenNum. Each page's screen id
 * encodes its page number, and getCurLayout, decodeScreenIdAndPageId and the cell and order
 * helpers translate between item positions, page ids and child order. The background is either a
 * shaped drawable or a blur drawable, chosen in setDrawable, sized in onLayout and faded by
 * setOverScroll. setup stores the launcher that the search bar, blur bounds and fling handling
 * read. The optional search bar lives outside this view, so visibility, alpha and vertical
 * translation are copied onto it. Vertical swipes on a dock icon are looked up in stored gesture
 * settings and run.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.welrovan.os14.launcher.gesture.FlingGesture;
import com.welrovan.os14.launcher.gesture.FlingGesture$FlingListener;
import com.welrovan.os14.launcher.setting.SearchDrawable;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.dock.ShapeDrawable;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.launcher.widget.HotseatCellLayout;
import com.welrovan.os14.slidingmenu.BaseActivity;

import launcher.blur.BlurDrawable;
import launcher.blur.BlurManager;

import java.util.ArrayList;

public class Hotseat extends PagedView2 implements FlingGesture$FlingListener, Insettable {
    /**
     * Static, so the most recently constructed instance's orientation decides hasVerticalHotseat
     * for all callers, including the static cell helpers.
     */
    private static boolean mIsLandscape;
    private static boolean mTransposeLayoutWithOrientation;
    /**
     * Set only in the blur branch of setDrawable; while it is non-null, onLayout, setOverScroll
     * and the attach and detach hooks manage it.
     */
    private BlurDrawable mBlurDrawable;
    /**
     * Overwritten with the current layout each time an order helper runs.
     */
    private CellLayout mContent;
    private ShapeDrawable mDrawable;
    /**
     * Last insets applied; setInsets adds only the difference from these, so repeated calls with
     * equal insets leave margins and padding unchanged.
     */
    private Rect mInsets;
    ActivityContext mLauncher;
    private View mMicButtonView;
    /**
     * Bottom navigation inset, used by setDrawable and by the search bar margin.
     */
    public int mNavHeight;
    private View mSearchButtonView;
    /**
     * Gap under the search bar, loaded in setup; it stays 0 when there is no search bar.
     */
    private int mSearchBottomGap;
    private RelativeLayout mSearchBody;
    private ViewGroup mSearchContainer;
    private final FlingGesture mFlingGesture;
    /**
     * Down point recorded in onInterceptTouchEvent, against which determineGestureStart measures
     * the drag angle.
     */
    private float mXDown;
    private float mYDown;
    /**
     * One rectangle reused for the blur bounds on every layout.
     */
    private final RectF mBlurRect;

    public Hotseat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Hotseat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mInsets = new Rect();
        this.mNavHeight = 0;
        this.mBlurRect = new RectF();
        Resources r = context.getResources();
        // Both statics are refreshed on each construction before mVertical is derived from them.
        mTransposeLayoutWithOrientation = r.getBoolean(R.bool.hotseat_transpose_layout_with_orientation);
        mIsLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        this.mVertical = hasVerticalHotseat();
        setWillNotDraw(false);
        this.mContentIsRefreshable = false;
        this.mIsDataReady = true;
        this.mFlingGesture = new FlingGesture();
        this.mFlingGesture.setListener(this);
        // mLauncher is still null here, so setDrawable skips the page-indicator padding; a later
        // call such as applySettings sets it once setup has stored the launcher.
        if (SettingData.getDockBgEnable(getContext())) {
            setDrawable();
        }
        // In the iOS build inside a Launcher the dock starts hidden.
        if ((Utilities.IS_IOS_LAUNCHER && (context instanceof Launcher))) {
            setVisibility(View.GONE);
        }
    }

    public void setBackgroundTransparent(boolean transparent) {
    }

    public static boolean hasVerticalHotseat() {
        return mIsLandscape && mTransposeLayoutWithOrientation;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.mBlurDrawable != null && this.mLauncher != null) {
            int w = getWidth();
            int h = getHeight();
            // With navigation enabled the blur covers the full height; otherwise it stops above
            // the bottom padding, so a 300 px dock with 48 px of padding blurs 252 px.
            int bottom = SettingData.getNavigationEnable(getContext()) ? 0 : getPaddingBottom();
            this.mBlurRect.set(0.0f, 0.0f, (float) w, (float) (h - bottom));
            this.mBlurDrawable.bounds.set(this.mBlurRect); this.mBlurDrawable.boundsChanged = true;
            this.mBlurDrawable.invalidateSelf();
        }
    }

    /**
     * Each page sync empties that page's CellLayout using the in-layout removal.
     */
    @Override
    public final void syncPageItems(int page, boolean immediate) {
        ((CellLayout) getChildAt(page)).removeAllViewsInLayout();
    }

    @Override
    public final void onPageBeginMoving() {
        // Long press stays off while pages scroll, so a swipe between pages can't also trigger
        // one; onPageEndMoving turns it back on.
        setAllowLongPress(false);
        setLongClickable(false);
    }

    @Override
    public final void onPageEndMoving() {
        setAllowLongPress(true);
        setLongClickable(true);
    }

    public final void setDrawable() {
        if (SettingData.getDockBgEnable(getContext()) && (getContext() instanceof Launcher)) {
            // The shaped background is used unless IS_IOS_LAUNCHER is set and ATLEAST_T is not, in
            // which case the blur is used.
            if (!Utilities.IS_IOS_LAUNCHER || Utilities.ATLEAST_T) {
                int shape = SettingData.getDockBgShape(getContext());
                int bgColor = SettingData.getDockBgColor(getContext());
                // The stored alpha is a transparency percentage: 40 gives (100 - 40) / 100 * 255 =
                // 153.
                int alpha = (int) ((((float) (100 - SettingData.getDockBgAlpha(getContext()))) / 100.0f) * 255.0f);
                this.mDrawable = new ShapeDrawable(getContext(), shape, bgColor, alpha, SettingData.getNavigationEnable(getContext()));

                this.mDrawable.setIsSetting(false);
                this.mDrawable.setNavHeight(this.mNavHeight);
                setBackgroundDrawable(this.mDrawable);
            } else {
                // The blur corner radius scales the dock bar height: 80 px at scale 0.5 gives 40.
                float radius = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile().hotseatBarHeightPx * SettingData.getDockCornerScale(getContext());
                this.mBlurDrawable = new BlurDrawable(BlurManager.getInstance(getContext()), radius);
                this.mBlurDrawable.isDock = true;
                int i = 0;
                // With automatic dock color the transparency counts as 0, so the blur alpha is
                // 255.
                if (!SettingData.getDockColorAuto(getContext())) {
                    i = SettingData.getDockBgAlpha(getContext());
                }
                this.mBlurDrawable.setBlurAlpha((int) ((((float) (100 - i)) / 100.0f) * 255.0f));
                setBackgroundDrawable(this.mBlurDrawable);
                // Layout is requested so that onLayout gives the new blur drawable its bounds.
                requestLayout();
            }
            // On a horizontal layout with a page indicator, the indicator gets 6 dp of bottom
            // padding when a background shows and 0 in the branch below when none does.
            if (!(this.mLauncher == null || this.mLauncher.getDeviceProfile().isVerticalBarLayout() || this.mLauncher.getWorkspace() == null || this.mLauncher.getWorkspace().getPageIndicator() == null)) {
                View pageIndicator = this.mLauncher.getWorkspace().getPageIndicator();
                pageIndicator.setPadding(pageIndicator.getPaddingLeft(), pageIndicator.getPaddingTop(), pageIndicator.getPaddingRight(), Utilities.pxFromDp(6.0f, getResources().getDisplayMetrics()));
            }
        } else {
            setBackgroundDrawable(null);
            if (!(this.mLauncher == null || this.mLauncher.getDeviceProfile().isVerticalBarLayout() || this.mLauncher.getWorkspace() == null || this.mLauncher.getWorkspace().getPageIndicator() == null)) {
                View pageIndicator = this.mLauncher.getWorkspace().getPageIndicator();
                pageIndicator.setPadding(pageIndicator.getPaddingLeft(), pageIndicator.getPaddingTop(), pageIndicator.getPaddingRight(), 0);
            }
        }
    }

    /** The dock's settings as they stand now (the launcher resumes): its background and its app names. */
    public void applySettings() {
        setDrawable();
        boolean showNames = SettingData.getShowDockAppLabel(getContext());
        // Every child is cast to CellLayout; labels change only on BubbleTextView children, so
        // widgets are untouched.
        for (int i = 0; i < getChildCount(); i++) {
            ShortcutAndWidgetContainer icons = ((CellLayout) getChildAt(i)).getShortcutsAndWidgets();
            for (int j = 0; j < icons.getChildCount(); j++) {
                if (icons.getChildAt(j) instanceof BubbleTextView) ((BubbleTextView) icons.getChildAt(j)).setTextVisibility(showNames);
            }
        }
    }

    public void setup(ActivityContext launcher) {
        this.mLauncher = launcher;
        setOnKeyListener(new IconKeyEventListener(1));
        DeviceProfile grid = this.mLauncher.getDeviceProfile();
        // The search bar is built only when its setting is on, the layout is not a vertical bar
        // and the host is a full Launcher.
        if (!(!SettingData.isShowHotseatSearchBar(getContext()) || grid.isVerticalBarLayout() || !(this.mLauncher instanceof Launcher))) {
            this.mSearchContainer = (ViewGroup) LayoutInflater.from(getContext()).inflate(2131558768, this, false);
            this.mSearchBody = (RelativeLayout) this.mSearchContainer.findViewById(R.id.search_box_input);
            this.mSearchBottomGap = (int) getResources().getDimension(2131165977);
            // The dock's pages stand above the bar: its height and gap are kept as bottom padding.
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + grid.searchBarHeightPx + this.mSearchBottomGap);
            if (this.mSearchContainer != null) {
                int idgerBg = SettingData.getSearchBarColor(getContext());
                SearchDrawable mSearchDrawable = new SearchDrawable(getContext(), 1, idgerBg, 1);
                this.mSearchBody.setBackgroundDrawable(mSearchDrawable);
            }
            this.mSearchButtonView = this.mSearchContainer.findViewById(R.id.search_button_container);
            if (this.mSearchButtonView != null) {
                // A click opens search through the shared listener with type 0; the mic below
                // starts voice input through the companion listener with type 0.
                this.mSearchButtonView.setOnClickListener(new Hotseat$2(this, 0));
                // a long press asks for usage access, which the search page's recent apps need
                this.mSearchButtonView.setOnLongClickListener(new HintDialogLongClickListener((Launcher) this.mLauncher));
            }
            this.mMicButtonView = this.mSearchContainer.findViewById(R.id.voice_button_proxy);
            if (this.mMicButtonView != null) {
                this.mMicButtonView.setOnClickListener(new Hotseat$3(this, 0));
            }
            // Without a drag layer the bar is built and the padding is added, but the bar is never
            // attached.
            if (this.mLauncher.getDragLayer() != null) {
                this.mLauncher.getDragLayer().addView(this.mSearchContainer);
            }
        }
    }

    @Override
    public void setInsets(Rect insets) {
        // The layout params must be FrameLayout params. Top, left and right margins move by the
        // change in each inset since the last call, so a top inset going from 0 to 24 adds 24
        // once.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.topMargin += insets.top - this.mInsets.top;
        lp.leftMargin += insets.left - this.mInsets.left;
        lp.rightMargin += insets.right - this.mInsets.right;
        boolean hasMenuKey = ViewConfiguration.get(getContext()).hasPermanentMenuKey();
        boolean meizu = "Meizu".equals(Build.BRAND);
        DeviceProfile grid = null;
        LauncherAppState app = LauncherAppState.getInstance(getContext());
        if (app != null) {
            grid = app.getDynamicGrid().getDeviceProfile();
        }
        // Devices with a hardware menu key or of the Meizu brand skip all bottom and right inset
        // handling and keep mNavHeight as it was.
        if (!hasMenuKey && !meizu) {
            int offsetNeed;
            // Further down in this block, mNavHeight is overwritten with insets.bottom.
            this.mNavHeight = Utilities.getNavBarHeight(getResources());
            // Horizontal docks grow in height and bottom padding by the change in the bottom
            // inset. Vertical bar layouts grow in width and right padding by the change in the
            // right inset, while the right margin shrinks by the same amount.
            if (grid == null || !grid.isVerticalBarLayout()) {
                if (Launcher.ALL_APPS_PULL_UP) {
                    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), (getPaddingBottom() + insets.bottom) - this.mInsets.bottom);
                    lp.height += insets.bottom - this.mInsets.bottom;
                } else {
                    offsetNeed = insets.bottom - this.mInsets.bottom;
                    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), offsetNeed + getPaddingBottom());
                    lp.height += offsetNeed;
                }
            } else {
                offsetNeed = insets.right - this.mInsets.right;
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + offsetNeed, getPaddingBottom());
                lp.width += offsetNeed;
                lp.rightMargin -= offsetNeed;
            }
            this.mNavHeight = insets.bottom;
            if (this.mDrawable != null) {
                this.mDrawable.setNavHeight(insets.bottom);
            }
        }
        if (this.mSearchContainer != null) {
            FrameLayout.LayoutParams searchLp = (FrameLayout.LayoutParams) this.mSearchContainer.getLayoutParams();
            searchLp.gravity = lp.gravity;
            searchLp.topMargin = lp.topMargin;
            int hotseatBottomGap = this.mNavHeight;
            // With a navigation inset the bar sits half a gap above it; otherwise it sits a full
            // gap above the bottom. A gap of 16 with a nav height of 48 gives 56, and with a nav
            // height of 0 gives 16.
            if (this.mNavHeight != 0) {
                hotseatBottomGap = this.mSearchBottomGap / 2;
            } else {
                hotseatBottomGap = this.mSearchBottomGap;
            }
            searchLp.bottomMargin = this.mNavHeight + hotseatBottomGap;
        }
        // Stored last so the next call measures its deltas from these insets.
        this.mInsets = insets;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Masked action 0 is ACTION_DOWN; the down point is kept for the gesture-angle check.
        if ((ev.getAction() & 255) == 0) {
            this.mXDown = ev.getX();
            this.mYDown = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Only in touch state 5 with a Launcher host does the fling detector get the event, which
        // is then consumed; otherwise the pager handles it.
        if (mTouchState != 5 || !(this.mLauncher instanceof Launcher)) {
            return super.onTouchEvent(ev);
        }
        if (BaseActivity.isSideBar) {
            ((Launcher) this.mLauncher).getSlidingMenu().setSlidingEnabled(true);
        }
        this.mFlingGesture.ForwardTouchEvent(ev);
        if (Utilities.IS_IOS_LAUNCHER) {
            // The iOS build forwards the same event a second time through the overload that takes
            // a context.
            this.mFlingGesture.ForwardTouchEvent(ev, getContext());
        }
        return true;
    }

    @Override
    public final void determineGestureStart(MotionEvent event) {
        // Runs only when there is no workspace or it has finished switching state.
        if (this.mLauncher.getWorkspace() == null || this.mLauncher.getWorkspace().isFinishedSwitchingState()) {
            float dx = event.getX() - this.mXDown;
            float dy = event.getY() - this.mYDown;
            float xDiff = Math.abs(dx);
            float yDiff = Math.abs(dy);
            // A purely horizontal move (yDiff 0) is skipped entirely, including the long-press
            // cancel below.
            if (Float.compare(yDiff, 0.0f) != 0) {
                // The angle is measured from the vertical axis: 0 for a straight up or down drag,
                // approaching pi/2 for a sideways one.
                float angle = (float) Math.atan((double) (xDiff / yDiff));
                boolean xMoved = xDiff > this.mTouchSlop;
                boolean yMoved = yDiff > this.mTouchSlop;
                // Moving past the touch slop in either direction cancels any pending long press on
                // the current page, once.
                if ((xMoved || yMoved) && this.mAllowLongPress) {
                    this.mAllowLongPress = false;
                    View currentPage = getChildAt(this.mCurrentPage);
                    if (currentPage != null) {
                        currentPage.cancelLongPress();
                    }
                }
                // Drags steeper than 60 degrees from the vertical axis are ignored.
                if (angle <= 1.0471976f) {
                    float firstStageSlopTan = 0.5235988f;
                    // Up to 30 degrees (pi/6) the factor stays 0.1. Between 30 and 60 degrees it
                    // rises to 0.5 along a square root: at 45 degrees it is (sqrt(0.5) * 4 + 1) *
                    // 0.1, about 0.38.
                    if (angle > firstStageSlopTan) {
                        determineGestureStart(event, (((float) Math.sqrt((angle - firstStageSlopTan) / firstStageSlopTan)) * 4.0f + 1.0f) * 0.1f);
                    } else {
                        determineGestureStart(event, 0.1f);
                    }
                }
            }
        }
    }

    @Override
    public final void OnFling(int direction) {
        if (this.mLauncher instanceof Launcher) {
            // Flings count only in touch state 5; the pressed cell's info comes from the current
            // page's tag.
            if (mTouchState == 5) {
                try {
                    CellLayout cl = getLayout();
                    if (cl == null) {
                        return;
                    }
                    if (cl.getTag() != null && (cl.getTag() instanceof CellLayout.CellInfo)) {
                        CellLayout.CellInfo longClickCellInfo = (CellLayout.CellInfo) cl.getTag();
                        long id = getInfoId(longClickCellInfo);
                        // A cell without an item id gives -1 and nothing runs; any exception on
                        // this path is swallowed.
                        if (id != -1) {
                            getAnbleAndIsAction(direction, longClickCellInfo, (Launcher) this.mLauncher, id);
                            return;
                        }
                        return;
                    }
                } catch (Exception e) {
                }
            } else {
                return;
            }
            return;
        }
    }

    /**
     * Returns the id of the ItemInfo tagged on the cell, or -1 when the tag is null or reading it
     * throws, as with a null cell or a tag that is not an ItemInfo.
     */
    public static long getInfoId(CellLayout.CellInfo cellInfo) {
        try {
            if (cellInfo.cell.getTag() != null) {
                return ((ItemInfo) cellInfo.cell.getTag()).id;
            }
        } catch (Exception e) {
        }
        return -1;
    }

    public static void getAnbleAndIsAction(int direction, CellLayout.CellInfo cellInfo, Launcher launcher, long id) {
        // The loop reads four fields past each start index, so the split array's length must be a
        // multiple of five.
        String gUDParams = SettingData.getDockAppUpAndDown(launcher);
        String[] params = null;
        if (gUDParams != null) {
            params = gUDParams.split("::");
        }
        if (params != null) {
            // Each entry has five fields: item id, direction, action and two action arguments.
            for (int indexX5 = 0; indexX5 < params.length; indexX5 += 5) {
                // The first entry that matches both id and direction and has an action other than
                // "0" wins; entries with the right id but another direction are passed over.
                if (params[indexX5].equals(id + "")) {
                    if (params[indexX5 + 1].equals(direction + "") && !params[indexX5 + 2].equals("0")) {
                        Animation animation = null;
                        // Directions 3 and 4 load the dock_swipe_up and dock_swipe_down
                        // animations; other directions run the action without animation.
                        if (cellInfo != null && direction == 3) {
                            animation = AnimationUtils.loadAnimation(launcher, R.anim.dock_swipe_up);
                        }
                        if (cellInfo != null && direction == 4) {
                            animation = AnimationUtils.loadAnimation(launcher, R.anim.dock_swipe_down);
                        }
                        if (!(animation == null || cellInfo == null || cellInfo.cell == null)) {
                            // The runnable built from the cell info is posted 130 ms after the
                            // animation starts.
                            Runnable runnable = new Hotseat$1(cellInfo);
                            cellInfo.cell.startAnimation(animation);
                            launcher.getWindow().getDecorView().getHandler().removeCallbacks(runnable);
                            launcher.getWindow().getDecorView().getHandler().postDelayed(runnable, 130);
                        }
                        // The action name is converted to its code and run with source 9 and the
                        // entry's two arguments.
                        UIUtil.startGestureAction(9, launcher, UIUtil.switchGuestureStringToInt(params[indexX5 + 2]), params[indexX5 + 3], params[indexX5 + 4]);
                        return;
                    }
                }
            }
            // With no matching entry, or no setting at all in the branch below, direction 3 opens
            // all apps unless pull-up all-apps or the iOS build is active.
            if (direction == 3 && !Launcher.ALL_APPS_PULL_UP && !Utilities.IS_IOS_LAUNCHER) {
                launcher.showAllApps(true, true);
            }
        } else if (direction == 3 && !Launcher.ALL_APPS_PULL_UP && !Utilities.IS_IOS_LAUNCHER) {
            launcher.showAllApps(true, true);
        }
    }

    public final void onChildViewAdded(View parent, View child) {
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.mBlurDrawable != null) {
            // Detaching takes the blur out of its manager's listener list, and onAttachedToWindow
            // registers it again through attachWidget, so the two hooks undo each other.
            this.mBlurDrawable.manager.listeners.remove(this.mBlurDrawable);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.mBlurDrawable != null) {
            this.mBlurDrawable.attachWidget();
        }
    }

    /**
     * Ranks from 1000 up keep only their last digit, so 1203 gives 3; a vertical hotseat always
     * uses column 0.
     */
    public static int getCellXFromOrder(int rank) {
        if (rank >= 1000) {
            rank = (rank % 1000) % 100;
            rank %= 10;
        }
        if (hasVerticalHotseat()) {
            return 0;
        }
        return rank;
    }

    /**
     * The row is 0 when horizontal; a vertical dock counts from the bottom, so 5 rows and rank 1
     * give row 3. It also caches the current layout in mContent, so a page must exist.
     */
    public final int getCellYFromOrder(int rank) {
        if (rank >= 1000) {
            rank = (rank % 1000) % 100;
            rank %= 10;
        }
        int i = 0;
        this.mContent = getCurLayout();
        if (hasVerticalHotseat()) {
            i = this.mContent.getCountY() - (rank + 1);
        }
        return i;
    }

    /**
     * On a vertical hotseat this inverts getCellYFromOrder: 5 rows and row 3 give order 1. A
     * horizontal hotseat returns the rank unchanged.
     */
    public final int getOrderInHotseat(int hotseatRank, int hotseatY) {
        this.mContent = getCurLayout();
        return hasVerticalHotseat() ? (this.mContent.getCountY() - hotseatY) - 1 : hotseatRank;
    }

    // Hotseat screen ids from 1000 up carry the hotseat page in the hundreds digit.
    public static void decodeScreenIdAndPageId(ItemInfo item) {
        // 1203 gives page 2 and screen id 3; ids below 1000 are left as they are.
        if (item.screenId >= 1000) {
            int realScreenId = (int) item.screenId % 1000;
            int pageId = realScreenId / 100;
            int gridId = realScreenId % 100;
            item.screenId = gridId % 10;
            item.mCurrentHotseatPageId = pageId;
        }
    }

    /**
     * Rebuilds the child order that setScreenNum produces, where odd pages go to the front and
     * even pages to their own index, so 4 pages sit as [3, 1, 0, 2]. The current page index maps
     * through this list to a page id and then to a layout; with no children the lookup throws
     * IndexOutOfBoundsException.
     */
    public CellLayout getCurLayout() {
        int i;
        int curItem = getCurrentPage();
        int i2 = getChildCount();
        ArrayList<Integer> list = new ArrayList<>();
        for (i = 0; i < i2; i++) {
            list.add(i % 2 == 1 ? 0 : i, Integer.valueOf(i));
        }
        return getLayoutByPageId((Integer) list.get(curItem));
    }

    public CellLayout getLayout() {
        return getCurLayout();
    }

    /**
     * The page id is the hundreds digit after subtracting 1000, so 1200 is page 2; returns null
     * when no child matches.
     */
    public final CellLayout getLayoutByPageId(int pageId) {
        int i2 = getChildCount();
        for (int i = 0; i < i2; i++) {
            CellLayout layout = (CellLayout) getChildAt(i);
            if (((layout.mHotseatScreenId - 1000) / 100) == pageId) {
                return layout;
            }
        }
        return null;
    }

    public final void updateSearchBarColor() {
        if (this.mSearchContainer != null) {
            int idgerBg = SettingData.getSearchBarColor(getContext());
            Drawable mSearchBodyDrawable = this.mSearchBody.getBackground();
            // Only the SearchDrawable set in setup is recoloured; without a search bar nothing
            // happens.
            if (mSearchBodyDrawable instanceof SearchDrawable) {
                ((SearchDrawable) mSearchBodyDrawable).setColor(idgerBg);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (this.mSearchContainer != null) {
            this.mSearchContainer.setVisibility(visibility);
        }
    }

    @Override
    public void setTranslationX(float translationX) {
        super.setTranslationX(translationX);
    }

    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        if (this.mSearchContainer != null) {
            this.mSearchContainer.setTranslationY(translationY);
        }
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        if (this.mSearchContainer != null) {
            this.mSearchContainer.setAlpha(alpha);
        }
    }

    public void setOverScroll(float offset) {
        if (this.mBlurDrawable != null) {
            int alpha = 0;
            // Blur alpha fades with the overscroll. On a 1080 px wide profile, offset 0 gives 255,
            // offset 270 gives 127, and offsets of 540 or more give 0; negative offsets leave the
            // alpha unchanged.
            int maxOffset = mLauncher.getDeviceProfile().availableWidthPx;
            int maxLeftOffset = maxOffset / 2;
            int leftOffset = (int) (((float) maxOffset) - offset);
            if (leftOffset >= maxLeftOffset && leftOffset <= maxOffset) {
                alpha = (int) (((float) ((leftOffset - maxLeftOffset) * 255)) / ((float) maxLeftOffset));
                // The drawable is updated only when the alpha actually changes, which avoids
                // redundant invalidations.
                if (this.mBlurDrawable.alpha != alpha) {
                    this.mBlurDrawable.setBlurAlpha(alpha);
                    this.mBlurDrawable.invalidateSelf();
                }
            } else if (leftOffset < maxLeftOffset && this.mBlurDrawable.alpha != 0) {
                this.mBlurDrawable.setBlurAlpha(0);
                this.mBlurDrawable.invalidateSelf();
            }
        }
    }

    public void setScreenNum(int screenNum) {
        int i;
        // All pages are rebuilt from scratch; a screenNum of 0 or less leaves the dock empty.
        removeAllViews();
        PagedView.LayoutParams baseLp = new PagedView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DeviceProfile profile = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
        int allAppsRank = profile.hotseatAllAppsRank;
        if (screenNum > 0) {
            for (i = 0; i < screenNum; i++) {
                int k;
                HotseatCellLayout child = new HotseatCellLayout(getContext());
                // Odd pages are inserted at index 0 and even pages at their own index, and
                // getCurLayout relies on this order.
                if (i % 2 == 1) {
                    k = 0;
                } else {
                    k = i;
                }
                child.setIsHotseat(true);
                if (this.mVertical) {
                    int margin = profile.edgeMarginPx;
                    float hideTransparentStatusBar = profile.hotseatWidthMarginScale;
                    // Vertical pages get top and bottom padding of twice the edge margin times the
                    // width-margin scale, plus the status bar height at the top.
                    child.setPadding(0, (int) (((float) (margin * 2)) * hideTransparentStatusBar + profile.showTransparentStatusBarH), 0, (int) (((float) (margin * 2)) * hideTransparentStatusBar));
                } else {
                    float hideTransparentStatusBar = profile.hotseatWidthMarginScale;
                    int widthMargin = profile.hotseatWidthMargin;
                    child.setPadding((int) (((float) widthMargin) * hideTransparentStatusBar), 0, (int) (((float) widthMargin) * hideTransparentStatusBar), 0);
                }
                // Page i gets screen id 1000 + 100 * i, so page 2 is 1200.
                child.mHotseatScreenId = (i * 100) + 1000;
                // The icon count stored for this page id sets the columns on a horizontal dock and
                // the rows on a vertical one; the other dimension is 1.
                int numHotseatOnescreen = this.mVertical ? 1 : SettingData.getDockIconNum(getContext(), child.mHotseatScreenId);
                int countY = this.mVertical ? SettingData.getDockIconNum(getContext(), child.mHotseatScreenId) : 1;
                child.setGridSize(numHotseatOnescreen, countY);
                addView(child, k, baseLp);
            }
            requestLayout();
        }
        // A current page past the new count is clamped to the last page and snapped there; with a
        // screenNum of 0 this gives -1.
        if (this.mCurrentPage >= screenNum) {
            this.mCurrentPage = screenNum - 1;
            snapToPage(this.mCurrentPage);
        }
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        // The listener goes to the current page's layout rather than to the dock itself, so a page
        // must exist, and pages built later by setScreenNum start without it.
        getCurLayout().setOnLongClickListener(l);
    }
}
