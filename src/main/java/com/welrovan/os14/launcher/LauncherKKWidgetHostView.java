package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the launcher's built-in widgets (clocks, weather, search bar, switches, photo frames...): a frame that
 * the desktop places in cells like an app widget, keyed by the widget id the launcher gave it.
 */
public class LauncherKKWidgetHostView extends FrameLayout {
    private int mAppWidgetId;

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
}
