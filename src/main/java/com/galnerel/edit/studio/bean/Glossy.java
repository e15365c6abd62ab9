package com.galnerel.edit.studio.bean;

/** A gloss highlight; target bit 8 puts it over the logo as well as the background. */
public class Glossy {
    public boolean enabled;
    public float angle;
    public float radius;
    public float opacity = 30;
    public int target = 1;
}
