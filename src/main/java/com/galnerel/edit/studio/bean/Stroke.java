package com.galnerel.edit.studio.bean;

/** An outline; width as a share of the icon size. */
public class Stroke {
    public boolean enabled;
    public float width = 0.02f;
    public ColorInfo fill = new ColorInfo();
}
