package com.android.customization.model.color;

import java.util.function.Supplier;

public final class PresetCheckSupplier implements Supplier<Integer> {
    public final ColorSectionController controller;

    public PresetCheckSupplier(ColorSectionController colorSectionController) {
        this.controller = colorSectionController;
    }

    @Override // java.util.function.Supplier
    public final Integer get() {
        // The colour source is that of the first selected option.
        java.util.ArrayList<ColorOption> entries = this.controller.selectedOptions;
        // Yields 1 only when the first entry's source is "preset". An empty list (or an option
        // without a source) is treated as "home_wallpaper" and yields 0.
        return "preset".equals(entries.size() > 0 && entries.get(0) instanceof SchemeColorOption ? ((SchemeColorOption) entries.get(0)).source : "home_wallpaper") ? 1 : 0;
    }
}
