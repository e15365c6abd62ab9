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
    /** The plate's outline, an icon shape name (IconShapeUtils); null keeps the default. */
    public String shape;

    public void setShape(String shape) {
        this.shape = shape;
    }
}
