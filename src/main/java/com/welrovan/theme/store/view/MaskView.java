package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The dimming mask over the theme and wallpaper detail pages (theme_detail_layout, layout_wallpaper_new_detail_activity). */
public class MaskView extends View {
    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
