package com.android.photos.views;

import android.content.Context;
import android.widget.FrameLayout;

import t4.TiledRenderer;

/** A view showing a large image in tiles; its renderer holds the tile renderer (DispatchRunnable kind 16 frees the tiles). */
public class TiledImageView extends FrameLayout {
    public final ImageRenderer renderer = new ImageRenderer();

    public TiledImageView(Context context) {
        super(context);
    }

    public static final class ImageRenderer {
        public final TiledRenderer tileRenderer = new TiledRenderer();
    }
}
