package com.galnerel.edit.studio.bean;

import java.util.ArrayList;
import java.util.List;

/** The app's own icon (foreground) and its effects. */
public class Logo {
    public Offset offset = new Offset();
    public float rotation;
    /** Which third-party foreground mode the logo uses (0..6, chosen in the Logo sheet). */
    public int mode;
    public float size = 0.7f;
    public List<ColorInfo> colors = new ArrayList<>();
    public Blur blur = new Blur();
    public Shadow shadow = new Shadow();
    public Shadow innerShadow = new Shadow();
    public LongShadow longShadow = new LongShadow();
    public Stroke stroke = new Stroke();
}
