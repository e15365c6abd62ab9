package com.welrovan.os14.launcher;

import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

/** The host of launcher views (the launcher, or a screen that shows its views): what they ask of it. */
public interface ActivityContext {
    DeviceProfile getDeviceProfile();

    DragController getDragController();

    DragLayer getDragLayer();

    SlidingMenu getSlidingMenu();

    Workspace getWorkspace();
}
