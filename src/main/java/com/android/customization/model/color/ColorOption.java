package com.android.customization.model.color;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.welrovan.os14.launcher.R;

import app.layout.base.OptionContext;
import app.layout.base.Tile;

import java.util.HashMap;
import java.util.Map;

import v4.ColorScheme;

/**
 * One colour choice of the picker's colour section. Applying it stores its colour scheme (see
 * ColorManager); it is active when the stored schemes hold it.
 */
public abstract class ColorOption implements Tile {
    public String title;
    /** Overlay settings (category to value) that the option stands for. */
    public Map<String, String> packages = new HashMap<>();
    public boolean isDefault;
    public int index;
    public boolean primeTag;

    protected ColorOption(String title, Map<String, String> packages, boolean isDefault, int index) {
        this.title = title;
        if (packages != null) {
            this.packages = packages;
        }
        this.isDefault = isDefault;
        this.index = index;
    }

    public void setPrimeTag(boolean primeTag) {
        this.primeTag = primeTag;
    }

    /** Colours for the option's tile, main colour first. */
    public abstract int[] getPreviewColors();

    /** The scheme that applying this option stores. */
    public abstract ColorScheme toScheme();

    @Override
    public int getLayoutResId() {
        return R.layout.color_option;
    }

    @Override
    public void bindThumbnailTile(View view) {
        int[] colors = getPreviewColors();
        if (colors == null || colors.length == 0) {
            // an option without colours of its own (the default): an outlined circle
            GradientDrawable outline = new GradientDrawable();
            outline.setShape(GradientDrawable.OVAL);
            outline.setStroke(Math.max(2, Math.round(view.getResources().getDisplayMetrics().density * 2)), 0xFF9E9E9E);
            view.setBackground(outline);
            return;
        }
        GradientDrawable drawable = colors.length > 1
                ? new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors) : new GradientDrawable();
        if (colors.length == 1) {
            drawable.setColor(colors[0]);
        }
        drawable.setShape(GradientDrawable.OVAL);
        view.setBackground(drawable);
    }

    @Override
    public boolean isActive(OptionContext context) {
        return context instanceof ColorManager && ((ColorManager) context).isApplied(this);
    }

    @Override
    public String getTitle() {
        return title;
    }
}
