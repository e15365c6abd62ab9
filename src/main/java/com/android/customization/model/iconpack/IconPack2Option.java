package com.android.customization.model.iconpack;

/**
 * An icon pack of the picker's pack section: its name, the preview image to download (name and
 * url) and, for the built-in packs, a local preview drawable. Entries of icon_pack_config.json.
 */
public class IconPack2Option {
    public String name;
    public String preview_name;
    public String preview_url;
    public int drawableId;

    public IconPack2Option(String name, String previewName, String previewUrl, int drawableId) {
        this.name = name;
        this.preview_name = previewName;
        this.preview_url = previewUrl;
        this.drawableId = drawableId;
    }
}
