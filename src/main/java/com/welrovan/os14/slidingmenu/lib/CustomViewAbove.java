package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.widget.FrameLayout;

/** The sliding content layer; it pages over viewBehind, the menu under it. */
public class CustomViewAbove extends FrameLayout {
    public CustomViewBehind viewBehind;

    public CustomViewAbove(Context context) {
        super(context);
    }
}
