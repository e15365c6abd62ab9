package com.welrovan.os14.launcher;

/** An app that the drawer suggests; a click opens mMarketUrl. */
public class SuggestAppInfo extends AppInfo {
    public String mMarketUrl;
    public int infoType;
}
