package com.welrovan.os14.launcher;

/** The drawer's sort choice (its list preference is told by Folder$5$1's default mode); this$0 is the drawer. */
final class AppsCustomizeTabHost$3 {
    final AppsCustomizeTabHost this$0;

    AppsCustomizeTabHost$3(AppsCustomizeTabHost host) {
        this$0 = host;
    }
}
