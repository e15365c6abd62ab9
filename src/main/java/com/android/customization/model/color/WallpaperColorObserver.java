/*
 * Observer that, on each change, marks the ColorSectionController as needing a refresh and then
 * calls refresh. The emitted value must be a WallpaperColorWrap, or the cast throws.
 */
package com.android.customization.model.color;

import androidx.lifecycle.Observer;

import com.android.wallpaper.util.WallpaperColorWrap;

public final class WallpaperColorObserver implements Observer {
    public final ColorSectionController controller;

    public WallpaperColorObserver(ColorSectionController colorSectionController) {
        this.controller = colorSectionController;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        WallpaperColorWrap colors = (WallpaperColorWrap) obj;
        ColorSectionController colorSectionController = this.controller;
        // Set first so the flag is already true when refresh runs.
        colorSectionController.needsRefresh = true;
        colorSectionController.refresh();
    }
}
