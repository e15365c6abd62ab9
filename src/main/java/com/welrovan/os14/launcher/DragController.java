package com.welrovan.os14.launcher;

/** Runs the drags of launcher items between their sources and the views that take drops. */
public class DragController {
    final Launcher mLauncher;

    public DragController(Launcher launcher) {
        mLauncher = launcher;
    }
}
