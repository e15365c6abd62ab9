package com.welrovan.os14.launcher.guide;

/** A bundled theme of the first-run picker: its package, title, preview drawable name and wallpaper. */
public final class ThemeSelectFragment$ThemeInfo {
    public final String themePkg, title, iconId;
    public final int wallpaperId;

    public ThemeSelectFragment$ThemeInfo(String themePkg, String title, String iconId, int wallpaperId) {
        this.themePkg = themePkg;
        this.title = title;
        this.iconId = iconId;
        this.wallpaperId = wallpaperId;
    }
}
