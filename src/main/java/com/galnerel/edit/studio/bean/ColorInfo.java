package com.galnerel.edit.studio.bean;

import java.util.ArrayList;
import java.util.List;

/** A fill: type 0 solid, 1 linear, 2 radial gradient (radius in % of the icon); one "#aarrggbb" colour per stop, each taken as
 * given (FIXED) or from the app icon (SOURCE). */
public class ColorInfo {
    public static final String FIXED = "fixed";
    public static final String SOURCE = "source";
    public int type;
    public List<String> hexCode = new ArrayList<>(List.of("#FFFFFFFF"));
    public List<String> colorSource = new ArrayList<>(List.of(FIXED));
    public List<Float> startPoints = new ArrayList<>();
    public float angle;
    public float radius = 50;
    public float offsetX;
    public float offsetY;
    public float opacity = 100;
}
