package com.welrovan.os14.launcher;

/** The launcher's add-apps-to-folder result step: AddAppsToFolderRunnable hands each folder's new apps to this$0. */
final class Launcher$4 {
    final Launcher this$0;

    Launcher$4(Launcher launcher) {
        this.this$0 = launcher;
    }
}
