/*
 * Lists the attribute ids of a custom styleable set in a fixed order; an array passed to
 * obtainStyledAttributes returns its values at these same indexes, so the order must not change.
 */
package com.example.search;

import com.welrovan.os14.launcher.R;

public final class R$styleable {
    //自定styleable
    public static final int[] attrs = {
            R.attr.searchBoxId,
            R.attr.scrollViewId,
            R.attr.searchBoxLeftMargin,
            R.attr.searchBoxRadius,
            R.attr.searchBoxHeight,
            R.attr.searchBoxWidth,
            R.attr.defaultWallpaper,
            R.attr.searchBoxTopMargin,
            R.attr.searchWithBg,
            R.attr.startReadyPercent,
            R.attr.processStartPercent,
            R.attr.processEndPercent,
            R.attr.translucentTheme,
            R.attr.secondThird
    };

}
