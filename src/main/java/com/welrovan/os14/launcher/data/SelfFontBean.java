package com.welrovan.os14.launcher.data;

/** One font of the font list: its shown name and where the typeface comes from (see UserFonts.getTypefaceFromSelect). */
public final class SelfFontBean {
    public String mShowStr, mFontName, mStyle, mPackageName, mPackagePath, mFontPath;
}
