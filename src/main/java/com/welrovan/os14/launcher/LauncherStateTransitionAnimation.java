package com.welrovan.os14.launcher;

/** The launcher's moves between its states (desktop, all apps, overview). */
public class LauncherStateTransitionAnimation {
    public final Launcher mLauncher;

    public LauncherStateTransitionAnimation(Launcher launcher) {
        mLauncher = launcher;
    }
}
