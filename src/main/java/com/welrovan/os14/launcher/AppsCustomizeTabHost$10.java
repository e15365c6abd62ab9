package com.welrovan.os14.launcher;

/** The drawer's background colour choice (Folder$5$1 mode 3); val$styleBefore is the style chosen before it. */
final class AppsCustomizeTabHost$10 {
    final AppsCustomizeTabHost this$0;
    final String val$styleBefore;

    AppsCustomizeTabHost$10(AppsCustomizeTabHost host, String styleBefore) {
        this$0 = host;
        val$styleBefore = styleBefore;
    }
}
