package com.galnerel.edit.studio.bean;

/** A texture image (type = its file name under icon_studio/texture) laid over the icon. */
public class Texture {
    public boolean enabled;
    public String type = "";
    public float rotation;
    public float scale = 0.5f;
    public boolean randomRotation;
    public int target = 1;
    public boolean fillColor;
    public ColorInfo fill = new ColorInfo();

    public boolean getEnabled() { return enabled; }

    public String getType() { return type; }
}
