/*
 * Hosts a free-style widget in the launcher's widget host. Binding an id replaces the host's
 * content with one view built for that id.
 */
package com.welrovan.os14.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import app.freestyle.FreeStyleWidgetView;

/** Desktop host of a free-style widget: holds the FreeStyleWidgetView of its widget id. */
public class FreeStyleWrapView extends LauncherKKWidgetHostView {
    public FreeStyleWidgetView adaptView;

    public FreeStyleWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getTitle() {
        return "Free Style";
    }

    @Override
    public void setAppWidget(int appWidgetId) {
        super.setAppWidget(appWidgetId);
        // Clears whatever the super call added, so the free-style view is the only child. Each
        // rebind builds a fresh one.
        removeAllViews();
        adaptView = new FreeStyleWidgetView(getContext(), appWidgetId);
        // -1 is MATCH_PARENT on both axes, so the view fills the host.
        addView(adaptView, new LayoutParams(-1, -1));
    }
}
