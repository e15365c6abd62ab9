package com.android.customization.model.color;

import java.util.ArrayList;
import java.util.List;

import v4.ColorScheme;

/**
 * A colour set of its own: foreground (icon) colours over background colours, with optional child
 * options applied together with it, and a tag that groups options into tabs.
 */
public class ColorCustomOption extends ColorOption {
    public ArrayList<ColorCustomInfo> foregroundColors;
    public ArrayList<ColorCustomInfo> backgroundColors;
    public List<ColorCustomOption> colorOptionsChilds = new ArrayList<>();
    public String tag;
    /** The icon pack that goes with this colour set (the interval presets name one each). */
    public String iconpack_name;

    public ColorCustomOption(ArrayList<ColorCustomInfo> foregroundColors, ArrayList<ColorCustomInfo> backgroundColors, String title) {
        super(title, null, false, 0);
        this.foregroundColors = foregroundColors;
        this.backgroundColors = backgroundColors;
        this.tag = title;
    }

    public ArrayList<ColorCustomInfo> getForegroundColors() {
        return foregroundColors;
    }

    public ArrayList<ColorCustomInfo> getBackgroundColors() {
        return backgroundColors;
    }

    public List<ColorCustomOption> getColorOptionsChilds() {
        return colorOptionsChilds;
    }

    public void setColorOptionsChilds(List<ColorCustomOption> childs) {
        this.colorOptionsChilds = childs;
    }

    @Override
    public int[] getPreviewColors() {
        ArrayList<Integer> out = new ArrayList<>();
        for (ArrayList<ColorCustomInfo> infos : new ArrayList[]{foregroundColors, backgroundColors}) {
            if (infos != null) {
                for (ColorCustomInfo info : infos) {
                    if (info.colors != null && info.colors.length > 0) {
                        out.add(info.colors[0]);
                    }
                }
            }
        }
        int[] colors = new int[out.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = out.get(i);
        }
        return colors;
    }

    @Override
    public ColorScheme toScheme() {
        ColorScheme scheme = new ColorScheme();
        if (foregroundColors != null) {
            scheme.primaryColors.addAll(foregroundColors);
        }
        if (backgroundColors != null) {
            scheme.secondaryColors.addAll(backgroundColors);
        }
        return scheme;
    }

    /** One colour entry: its type ("color_normal", "color_custom", "color_source"...) and colours. */
    public static class ColorCustomInfo {
        public String type;
        public int[] colors;
        /** Gradient stops of the colours (null: spread evenly). */
        public float[] positions;

        public ColorCustomInfo(String type, int[] colors) {
            this.type = type;
            this.colors = colors;
        }

        public ColorCustomInfo(String type, int[] colors, float[] positions) {
            this(type, colors);
            this.positions = positions;
        }

        public int[] getColors() {
            return colors;
        }

        public void setColors(int[] colors) {
            this.colors = colors;
        }
    }
}
