package com.galnerel.edit.studio.bean;

/** A blurred copy of the logo behind it. */
public class Blur {
    public boolean enabled;
    public float angle;
    public float offsetX;
    public float offsetY;
    public float size = 1;
}
