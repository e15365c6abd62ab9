package com.example.search.model;

/**
 * One hot search word. word is the text the search page shows; a..i are the nine strings its
 * parcel form carries (ParcelCreator kind 24 reads them in that order).
 */
public final class HotWordInfo {
    public String word;
    public String a, b, c, d, e, f, g, h, i;
}
