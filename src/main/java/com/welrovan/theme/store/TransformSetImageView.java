package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The wallpaper image of the set screen, moved and scaled through its matrix (ImageScaleListener). */
public class TransformSetImageView extends ImageView {
    public final Matrix matrix = new Matrix();

    public TransformSetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }
}
