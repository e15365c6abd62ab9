package com.welrovan.os14.launcher.widget;

import android.content.Context;

import app.theme.util.LiveEffectHelper;

/** Per-widget settings kept in "widget_cfg_pref_name": type, category and the colour choices. */
public final class WidgetConfigUtils {
    /** Config value used when a theme gives none. */
    public static int defaultValue = 0;
    /** Colour choices {background, text}; a widget with no saved colour uses entry 1. */
    public static final int[][] colorArray = {
            {0xFFFFFFFF, 0xFF000000},
            {0xFF1C1C1E, 0xFFFFFFFF},
            {0x00000000, 0xFFFFFFFF},
    };

    private WidgetConfigUtils() {
    }

    public static void setWidgetType(Context context, int widgetId, String type) {
        LiveEffectHelper.setWidgetType(context, widgetId, type);
    }

    public static void setWidgetCategory(Context context, int widgetId, String category) {
        context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit()
                .putString("pref_widget_category_" + widgetId, category).apply();
    }
}
