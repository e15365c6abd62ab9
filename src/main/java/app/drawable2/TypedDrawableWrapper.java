/*
 * Specializes the wrapper by type: 0 means a plain drawable, and any other value means an
 * AnimatedDrawable whose state holder is a WeatherCard with a GifDecoder. getSize estimates memory
 * in bytes, and getResourceClass reports the drawable's class. recycle tears down the animated
 * case: it stops the animation, returns bitmaps and arrays to the pools held by the card and
 * decoder, and clears references.
 */
package app.drawable2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import animation.AnimatedDrawable;
import animation.FrameTarget;
import animation.WeatherCard;
import app.launcher.task.SharedHolder;
import com.bumptech.glide.RequestManager;
import decoding.GifDecoder;
import recycle.ArrayPool;
import recycle.BitmapPool;

public final class TypedDrawableWrapper extends DrawableWrapper {
    public final int type;

    public TypedDrawableWrapper(Drawable drawable, int type) {
        super(drawable);
        this.type = type;
    }

    @Override
    public final int getSize() {
        switch (type) {
            case 0:
                Drawable image = drawable;
                int intrinsicWidth = image.getIntrinsicWidth();
                // Four bytes per pixel, e.g. 10 by 20 gives 800; Math.max keeps the result at
                // least 1 when the product is zero or negative.
                return Math.max(1, image.getIntrinsicHeight() * intrinsicWidth * 4);
            default:
                WeatherCard card = (WeatherCard) ((AnimatedDrawable) drawable).state.holder;
                GifDecoder decoder = card.decoder;
                int size = decoder.buffer.limit() + decoder.block.length;
                // Adds the decoder's buffer limit, its block length and four bytes per color entry
                // to the card's extra size, e.g. 1000 + 4096 + 256 * 4 + extraSize.
                return decoder.colors.length * 4 + size + card.extraSize;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (type) {
            case 0:
                return drawable.getClass();
            default:
                return AnimatedDrawable.class;
        }
    }

    @Override
    public void initialize() {
        switch (type) {
            // Type 1 warms only the first frame; every other type uses the base class, which
            // checks the drawable's actual class.
            case 1:
                ((WeatherCard) ((AnimatedDrawable) drawable).state.holder).firstFrame.prepareToDraw();
                return;
            default:
                super.initialize();
                return;
        }
    }

    @Override
    public final void recycle() {
        switch (type) {
            case 0:
                // A plain drawable holds no pooled memory here, so nothing is released.
                return;
            default:
                AnimatedDrawable animated = (AnimatedDrawable) drawable;
                animated.stop();
                animated.stopped = true;
                WeatherCard card = (WeatherCard) animated.state.holder;
                card.pending.clear();
                Bitmap firstFrame = card.firstFrame;
                if (firstFrame != null) {
                    // The first frame goes back to the card's bitmap pool, and the field is
                    // cleared so it is neither drawn nor pooled again.
                    card.bitmapPool.put(firstFrame);
                    card.firstFrame = null;
                }
                card.running = false;
                RequestManager requestManager = card.requestManager;
                FrameTarget frameA = card.frameA;
                if (frameA != null) {
                    // Each non-null frame target is passed to the request manager's d and then
                    // cleared.
                    requestManager.d(frameA);
                    card.frameA = null;
                }
                FrameTarget frameB = card.frameB;
                if (frameB != null) {
                    requestManager.d(frameB);
                    card.frameB = null;
                }
                FrameTarget frameC = card.frameC;
                if (frameC != null) {
                    requestManager.d(frameC);
                    card.frameC = null;
                }
                GifDecoder decoder = card.decoder;
                decoder.listener = null;
                byte[] block = decoder.block;
                SharedHolder pools = decoder.pools;
                if (block != null) {
                    // Arrays go back to pools.second only when that pool exists; the decoder
                    // bitmap goes to pools.first without such a check.
                    ArrayPool pool = (ArrayPool) pools.second;
                    if (pool != null) {
                        pool.put(block);
                    }
                }
                int[] colors = decoder.colors;
                if (colors != null) {
                    ArrayPool pool = (ArrayPool) pools.second;
                    if (pool != null) {
                        pool.put(colors);
                    }
                }
                Bitmap bitmap = decoder.bitmap;
                if (bitmap != null) {
                    ((BitmapPool) pools.first).put(bitmap);
                }
                decoder.bitmap = null;
                decoder.buffer = null;
                decoder.scratch = null;
                byte[] pixels = decoder.pixels;
                if (pixels != null) {
                    ArrayPool pool = (ArrayPool) pools.second;
                    if (pool != null) {
                        pool.put(pixels);
                    }
                }
                card.recycled = true;
                return;
        }
    }

    private final void noOp() {
    }
}
