package com.welrovan.editlib.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * One row of an icon pack's icon list. IconLoadTask loads the row's icons from the pack's resources in the
 * background, at iconDensity, keeping them in bitmapCache; while pauseWork is set the loads wait on pauseLock.
 */
public class IconSingleListItemView extends LinearLayout {
    public final Context context;
    public Resources packageResources;
    public final Object pauseLock = new Object();
    public boolean pauseWork;
    public final HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();
    public int iconDensity;

    public IconSingleListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        iconDensity = context.getResources().getDisplayMetrics().densityDpi;
    }
}
