package com.galnerel.edit.studio.bean;

/** The plate behind the logo: fill (none when null), placement and effects. */
public class Background {
    public ColorInfo fill;
    public Offset offset = new Offset();
    public float rotation;
    public float size = 1;
    public Shadow shadow = new Shadow();
    public Shadow innerShadow = new Shadow();
    public Stroke stroke = new Stroke();
}
