package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The edit-mode tray (R.id.editmode_tabhost) that holds the EditModePagedView of tools and apps. */
public class EditModeTabHost extends FrameLayout {
    /** Rows of the tray's app pages: 4, or 3 on screens shorter than 16:9 (set by EditModePagedView). */
    public static int APPS_ROW_NUMS = 4;

    public EditModeTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Joins the tray to the launcher: its pages list the tools and the apps, its button opens the widget list. */
    public void setup(Launcher launcher, DragController dragController, java.util.ArrayList<AppInfo> apps) {
        EditModePagedView tray = findViewById(R.id.editmode_paged_view);
        tray.setup(launcher, dragController);
        tray.setTabHost(this);
        tray.setApps(apps);
        findViewById(R.id.editmode_widgets).setOnClickListener(v -> launcher.showWidgetsView(true));
    }
}
