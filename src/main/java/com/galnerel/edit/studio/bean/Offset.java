package com.galnerel.edit.studio.bean;

/** A shift as a share of the icon size (-0.5..0.5). */
public class Offset {
    public float dx;
    public float dy;
}
