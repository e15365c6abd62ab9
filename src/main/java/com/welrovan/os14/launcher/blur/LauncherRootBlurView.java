package com.welrovan.os14.launcher.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.cache.BlurEffect;

import java.lang.ref.WeakReference;

/** A blurred picture of a launcher view (the desktop), laid over it in the launcher's blur layer. */
public class LauncherRootBlurView extends View {
    /** The view the picture was taken of. */
    public WeakReference<View> mDragViewWeak;

    public LauncherRootBlurView(Context context) {
        super(context);
    }

    /** Takes a picture of view at a quarter size, tints it with color and shows it blurred. */
    public void blur(View view, int color) {
        mDragViewWeak = new WeakReference<>(view);
        int width = view.getWidth() / 4, height = view.getHeight() / 4;
        if (width <= 0 || height <= 0) {
            setBackgroundColor(color);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(0.25f, 0.25f);
        view.draw(canvas);
        canvas.drawColor(color);
        setBackground(new BitmapDrawable(getResources(), new BlurEffect(getContext(), 1).applyBlur(bitmap, 6)));
    }
}
