package com.welrovan.os14.launcher;

/** Kind 2: after a new drawer icon background colour (target a Folder$5$1 of mode 3), the drawer redraws its apps. */
final class Cling$1 implements Runnable {
    final Object target;
    final int kind;

    Cling$1(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            AppsCustomizeTabHost host = ((AppsCustomizeTabHost$10) ((Folder$5$1) target).this$1).this$0;
            host.mAppsCustomizePane.refreshAppsView();
        }
    }
}
