package com.android.customization.model.color;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/** Gives a view of the colour section its name for accessibility services. */
public final class FolderTextSizeClickListener extends View.AccessibilityDelegate {
    public final String name;

    public FolderTextSizeClickListener(String name) {
        this.name = name;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(name);
    }
}
