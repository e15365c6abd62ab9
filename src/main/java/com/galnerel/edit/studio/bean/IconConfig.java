package com.galnerel.edit.studio.bean;

/** An icon style of the studio, saved as configs.json: logo effects, background plate, global layers. */
public class IconConfig {
    public String title = "";
    public String iconPack = "";
    public Logo logo = new Logo();
    public Background background = new Background();
    public Global global = new Global();

    public IconConfig() {}

    public IconConfig(String title) { this.title = title; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getIconPack() { return iconPack; }

    public Global getGlobal() { return global; }
}
