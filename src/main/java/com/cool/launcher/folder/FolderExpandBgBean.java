package com.cool.launcher.folder;

/**
 * An expanded-folder background from the folder-expand catalogue (parsed by Gson): frame colour,
 * four corner images and previews, stored per folder as JSON.
 */
public class FolderExpandBgBean {
    private String name, previewUrl, preview1, preview2, lt, lb, rt, rb;
    private int bg_color;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPreviewUrl() { return previewUrl; }
    public void setPreviewUrl(String previewUrl) { this.previewUrl = previewUrl; }
    public String getPreview1() { return preview1; }
    public String getPreview2() { return preview2; }
    public String getLt() { return lt; }
    public String getLb() { return lb; }
    public String getRt() { return rt; }
    public String getRb() { return rb; }
    public int getBg_color() { return bg_color; }

    /** An entry of the catalogue's data list. */
    public static class DataBean extends FolderExpandBgBean {
    }
}
