package com.galnerel.edit.studio.bean;

/** A decoration image (name = its file under icon_studio/decoration) placed on the icon. */
public class Decoration {
    public String name = "";
    public boolean enabled = true;
    public int displaymode;
    public int target = 1;
    public boolean fillColor;
    public ColorInfo fill = new ColorInfo();
    public Offset offset = new Offset();
    public float opacity = 100;
    public float rotation;
    public float scale = 1;

    public String getName() { return name; }
}
