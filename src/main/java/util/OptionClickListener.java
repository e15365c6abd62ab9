package util;

import android.graphics.Bitmap;

/** A picked option's picture, made off the main thread and then shown. */
public final class OptionClickListener {
    public Bitmap bitmap;
}
