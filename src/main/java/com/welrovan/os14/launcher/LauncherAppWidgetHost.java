/*
 * Hosts other apps' widgets under the given host id and makes each of their views a
 * LauncherAppWidgetHostView, the launcher's own view type.
 */
package com.welrovan.os14.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/** The launcher's host of other apps' widgets; their views are LauncherAppWidgetHostViews. */
public class LauncherAppWidgetHost extends AppWidgetHost {
    public LauncherAppWidgetHost(Context context, int hostId) {
        super(context, hostId);
    }

    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        // The widget id and provider info are not used, so every widget gets the same plain view
        // type.
        return new LauncherAppWidgetHostView(context);
    }
}
