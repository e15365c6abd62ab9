package com.welrovan.os14.launcher;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** A drawable of one icon bitmap, drawn filtered at the bounds it is given. */
public class FastBitmapDrawable extends BitmapDrawable {
    public FastBitmapDrawable(Bitmap bitmap) {
        super(null, bitmap);
        setFilterBitmap(true);
    }
}
