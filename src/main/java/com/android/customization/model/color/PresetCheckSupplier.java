package com.android.customization.model.color;

import app.theme.util.LiveEffectHelper;

import java.util.function.Supplier;

public final class PresetCheckSupplier implements Supplier {
    public final ColorSectionController controller;

    public PresetCheckSupplier(ColorSectionController colorSectionController) {
        this.controller = colorSectionController;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        WeatherCard weatherCard = this.controller.weatherCard;
        // Entries are loaded on first use so that the check below sees a filled list.
        if (LiveEffectHelper.isNullOrEmpty(weatherCard.entries)) {
            weatherCard.setEntries(weatherCard.loadEntries());
        }
        // Yields 1 only when the first entry's key is "preset". An empty list is treated as
        // "home_wallpaper" and yields 0.
        return "preset".equals(weatherCard.entries.size() > 0 ? ((IconPackManager) weatherCard.entries.get(0)).key : "home_wallpaper") ? 1 : 0;
    }
}
