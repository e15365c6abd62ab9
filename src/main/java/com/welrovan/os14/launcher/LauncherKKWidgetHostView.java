package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Base of the launcher's built-in widgets (clocks, weather, search bar, switches, photo frames...): a frame that
 * the desktop places in cells like an app widget, keyed by the widget id the launcher gave it.
 */
public class LauncherKKWidgetHostView extends FrameLayout {
    private int mAppWidgetId;
    private boolean mLongPressed;
    /** Posted at a finger's down on a child that takes taps: held that long, the touch long-clicks the widget. */
    private final Runnable mCheckForLongPress = () -> mLongPressed = performLongClick();
    private float mDownX, mDownY;

    public LauncherKKWidgetHostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherKKWidgetHostView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The name the widget shows under itself and in menus; none by default. */
    public String getTitle() {
        return null;
    }

    public void setAppWidget(int appWidgetId) {
        mAppWidgetId = appWidgetId;
    }

    public int getAppWidgetId() {
        return mAppWidgetId;
    }

    /** Called when the widget's cell span changes (tag is its ItemInfo); a widget that lays out by span overrides it. */
    public void updateAppWidgetSize(Object tag, int minSpanX, int minSpanY, int maxSpanX, int maxSpanY) {
    }

    /**
     * Watches a touch that a child takes (a face with its own click listener): held still for the long-press time, it
     * long-clicks the widget (its menu and drag) and the rest of it is taken from the child, so the child makes no tap.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mLongPressed = false;
            mDownX = ev.getX();
            mDownY = ev.getY();
            postDelayed(mCheckForLongPress, ViewConfiguration.getLongPressTimeout());
        } else if (action != MotionEvent.ACTION_MOVE
                || Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            removeCallbacks(mCheckForLongPress);
        }
        return mLongPressed;
    }

    /** A touch that no child takes comes here, where the frame's own long-press check serves it (this one would see no up). */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) removeCallbacks(mCheckForLongPress);
        return super.onTouchEvent(ev);
    }
}
