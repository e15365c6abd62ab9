package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.widget.FrameLayout;

/** Holds an activity's content above the sidebar that slides in from the side; sliding can be turned off. */
public class SlidingMenu extends FrameLayout {
    private boolean mSlidingEnabled = true;
    public static int touchMode;
    public android.os.Handler handler;
    public Runnable refreshRunnable = this::invalidate;
    public Object leftListener, rightListener;
    /** The menu's last slide state (0 closed). */
    public static int state;

    /** The sidebar behind the content (child 0), or null while the activity has none. */
    private android.view.View mMenu;
    private float mDownX, mDownY;
    /** Tells the menu's listeners which page shows: 0 the menu, 1 the content. */
    private final app.anim.PageSelectionListener mPageListener = new app.bridge.MultiTypeBridge(this, 0);

    public SlidingMenu(Context context) {
        super(context);
    }

    /** Puts menu behind the content, hidden; it hears its own opening (leftListener) when it is a MenuController. */
    public void setMenu(android.view.View menu) {
        mMenu = menu;
        menu.setVisibility(GONE);
        addView(menu, 0);
        if (menu instanceof com.welrovan.os14.slidingmenu.MenuController) leftListener = menu;
    }

    public boolean isMenuShowing() {
        return mMenu != null && mMenu.getVisibility() == VISIBLE;
    }

    /** Shows the menu in place of the content (page 0), or the content again (page 1). */
    public void showMenu(boolean menu) {
        if (mMenu == null) return;
        state = menu ? 1 : 0;
        mMenu.setVisibility(menu ? VISIBLE : GONE);
        getContent().setVisibility(menu ? INVISIBLE : VISIBLE);
        mPageListener.onPageSelected(menu ? 0 : 1);
        if (!menu) mPageListener.onReset();
    }

    /**
     * While sliding is on and no item is dragged, a sideways swipe opens the menu (rightwards, from the left edge) or closes it (leftwards);
     * the views under it then get the gesture cancelled.
     */
    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        if (ev.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == android.view.MotionEvent.ACTION_MOVE && mMenu != null && mSlidingEnabled
                && !com.welrovan.os14.launcher.Launcher.getLauncher(getContext()).getDragController().isDragging()) {
            float dx = ev.getX() - mDownX, edge = 48 * getResources().getDisplayMetrics().density;
            if (Math.abs(dx) > 2 * android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && Math.abs(dx) > Math.abs(ev.getY() - mDownY) && (dx > 0) != isMenuShowing() && (dx < 0 || mDownX < edge)) {
                showMenu(dx > 0);
                ev.setAction(android.view.MotionEvent.ACTION_CANCEL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setSlidingEnabled(boolean enabled) {
        mSlidingEnabled = enabled;
    }

    public boolean isSlidingEnabled() {
        return mSlidingEnabled;
    }

    /** Shows the terms of use (the first-run terms screen's "Terms" link). */
    public void showTerms() {
        showText(com.welrovan.os14.launcher.R.string.terms_of_use);
    }

    /** Shows the privacy policy (the terms screen's "Privacy" link). */
    public void showPrivacyPolicy() {
        showText(com.welrovan.os14.launcher.R.string.privacy_policy);
    }

    private void showText(int text) {
        new android.app.AlertDialog.Builder(getContext()).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }

    /** The activity content (the top child) and the sidebar menu behind it (the bottom child); there is no second menu. */
    public android.view.View getContent() {
        return getChildAt(getChildCount() - 1);
    }

    public android.view.View getMenu() {
        return getChildAt(0);
    }

    public android.view.View getSecondaryMenu() {
        return null;
    }
}
