package com.welrovan.os14.launcher;

/** Told when a PagedViewIcon is pressed (the tray keeps only one pressed icon). */
public interface PagedViewIcon$PressedCallback {
    void iconPressed(PagedViewIcon icon);
}
