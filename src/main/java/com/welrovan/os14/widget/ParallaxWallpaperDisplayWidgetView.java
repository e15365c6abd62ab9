package com.welrovan.os14.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Content of the parallax-wallpaper widget (8029): the parallax wallpapers (WallpaperItem) shown side by side,
 * three to a row, each item as tall as the widget; a list adapter inflates the items with this view's inflater.
 */
public class ParallaxWallpaperDisplayWidgetView extends FrameLayout {
    public final ArrayList<Object> wallpapers = new ArrayList<>();
    public final LayoutInflater inflater;
    public int itemWidth;
    public int itemHeight;

    public ParallaxWallpaperDisplayWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemWidth = w / 3;
        itemHeight = h;
    }
}
