/*
 * Names the kinds of content the edit-mode paged view can be set to show.
 */
package com.welrovan.os14.launcher;

public enum EditModePagedView$ContentType {
    TOOL, WIDGET, APP, WALLPAPER, TOOL_AND_APPS;

    private EditModePagedView$ContentType() {
    }

}
