package com.galnerel.edit.studio.bean;

/** A long flat shadow cast at an angle. */
public class LongShadow {
    public boolean enabled;
    public float angle = 45;
    public float opacity = 30;
    public float radius = 50;
}
