package com.galnerel.edit.studio.bean;

/** A drop shadow (or inner shadow); inStroke draws the inner one inside the stroke. */
public class Shadow {
    public boolean enabled;
    public boolean inStroke;
    public float angle;
    public float offsetX;
    public float offsetY = 0.04f;
    public float opacity = 40;
    public float radius = 8;
    public ColorInfo color = new ColorInfo();
}
