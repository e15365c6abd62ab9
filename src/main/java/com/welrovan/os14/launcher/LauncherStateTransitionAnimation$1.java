package com.welrovan.os14.launcher;

/** A step of a LauncherStateTransitionAnimation (Hotseat$3 type 6 restarts its launcher's process). */
final class LauncherStateTransitionAnimation$1 {
    final LauncherStateTransitionAnimation outer;

    LauncherStateTransitionAnimation$1(LauncherStateTransitionAnimation outer) {
        this.outer = outer;
    }
}
