/*
 * Finds where an icon's visible pixels lie: getContentBounds draws the icon into a reused ALPHA_8
 * bitmap, copies its alpha bytes into pixels, records each row's first and last pixel above
 * MAX_DISPERSION in minX and maxX, and lets interpolateRange smooth those edges. It returns the
 * bounding box and a centred square whose corners sit inside the content. The helper is a lazily
 * created singleton whose bitmap, canvas and arrays every call reuses, so calls must not overlap.
 */
package app.palette;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import app.ui2.UiUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Random;

// Caches a set of fields and resources that are required to determine bounds of an icon
public final class BitmapBoundsHelper {

    private static final int ANALYZE_RADIUS_DP = 48;
    private static final int ANALYZE_SCALE_FACTOR = 2;
    /**
     * Alpha threshold out of 255: a pixel is content only when its alpha byte is above 40.
     */
    private static final int MAX_DISPERSION = 40;

    // 1. Sampling
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final byte[] pixels;

    // Bounds analysis variables
    public final float[] minX;
    public final float[] maxX;

    public final int size;
    public static BitmapBoundsHelper instance;
    public static final Object lock = new Object();

    public static BitmapBoundsHelper getInstance(Context context) {
        // Creation happens once even when several threads call first, and every later call gets
        // the same helper.
        synchronized (lock) {
            if (instance == null) {
                instance = new BitmapBoundsHelper(context);
            }
        }
        return instance;
    }

    public BitmapBoundsHelper(Context context) {
        size = UiUtils.dpToPx(ANALYZE_RADIUS_DP, context.getResources().getDisplayMetrics())
                * ANALYZE_SCALE_FACTOR;
        bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8);
        canvas = new Canvas(bitmap);
        pixels = new byte[size * size];
        int[] mask = new int[size * size];
        minX = new float[size];
        maxX = new float[size];

        new Rect();
        new Rect();
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        new Canvas(bmp);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        Paint mMaskPaint;
        (mMaskPaint = new Paint()).setColor(0xFFFF0000);
        mMaskPaint.setStyle(Paint.Style.FILL);
        mMaskPaint.setXfermode(
                new PorterDuffXfermode(
                        PorterDuff.Mode.XOR
                )
        );
        Paint mBorderPaint;
        (mBorderPaint = new Paint())
                .setStrokeWidth((2 * context.getResources().getDisplayMetrics().density));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setXfermode(
                new PorterDuffXfermode(
                        PorterDuff.Mode.DST_OUT
                )
        );
        new Matrix();
        int[] outline = new int[size * size];
        new Random();
    }

    public final Rect[] getContentBounds(Bitmap d) {
        Rect output = new Rect();
        Rect mTmpFit = new Rect();
        final Rect[] outRect = { output, mTmpFit };
        int width = d.getWidth();
        int height = d.getHeight();
        // When a dimension is not positive, each dimension that lies in 1..size keeps its own
        // value and any other falls back to size.
        if (d.getWidth() <= 0 || d.getHeight() <= 0) {
            if (d.getWidth() > 0 && d.getWidth() <= size) {
                width = d.getWidth();
            } else {
                width = size;
            }
            if (d.getHeight() > 0 && d.getHeight() <= size) {
                height = d.getHeight();
            } else {
                height = size;
            }
        } else if (d.getWidth() > size || d.getHeight() > size) {
            // Scale d proportionally
            int max = Math.max(d.getWidth(), d.getHeight());
            // Integer scaling keeps the aspect ratio with the longer side equal to size: with size
            // 192, a 400x200 icon becomes 192x96.
            width = size * d.getWidth() / max;
            height = size * d.getHeight() / max;
        }

        // Erasing clears the previous call's icon; the new one fills only the top-left
        // width-by-height area.
        bitmap.eraseColor(0);
        canvas.drawBitmap(d, new Rect(0, 0, d.getWidth(), d.getHeight()),
                new Rect(0, 0, width, height), null);

        ByteBuffer buf = ByteBuffer.wrap(pixels);
        ((Buffer) buf).rewind();
        bitmap.copyPixelsToBuffer(buf);

        int topY = -1;
        int leftX = size + 1;
        int bottomY = -1;
        int rightX = -1;
        int index = 0;
        // The scan reads width bytes per row and then skips the undrawn rest of the row, since
        // rows are size bytes apart.
        int offset = size - width;

        for (int y = 0; y < height; y++) {
            int lMinX = -1;
            int lMaxX = -1;
            for (int x = 0; x < width; x++) {
                if ((pixels[index] & 0xFF) > MAX_DISPERSION) {
                    if (lMinX == -1) {
                        lMinX = x;
                    }
                    lMaxX = x;
                }
                index++;
            }
            index += offset;
            minX[y] = lMinX;
            maxX[y] = lMaxX;
            if (lMinX != -1) {
                if (topY == -1) {
                    topY = y;
                }
                bottomY = y;
                leftX = Math.min(leftX, lMinX);
                rightX = Math.max(rightX, lMaxX);
            }
        }

        if (topY == -1 || rightX == -1) {
            // With no content pixel both returned rectangles stay all zero.
            return outRect;
        }

        // dir 1 keeps left-edge slopes from falling and -1 keeps right-edge slopes from rising, so
        // both edges become an outward-bulging hull.
        interpolateRange(1, topY, minX, bottomY);
        interpolateRange(-1, topY, maxX, bottomY);
        for (int y = 0; y < height; y++) {
            if (!(minX[y] <= -1)) {
                float right = maxX[y];
            }
        }

        // right and bottom are the last content column and row themselves, not one past them.
        outRect[0].left = leftX;
        outRect[0].right = rightX;
        outRect[0].top = topY;
        outRect[0].bottom = bottomY;

        // The search box starts at centre plus and minus 1; with x bounds 10..90 and y bounds
        // 20..60 it spans 49..51 by 39..41.
        final int cX = (leftX + rightX) / 2;
        final int cY = (topY + bottomY) / 2;
        mTmpFit.left = cX - 1;
        mTmpFit.right = cX + 1;
        mTmpFit.top = cY - 1;
        mTmpFit.bottom = cY + 1;
        // Grows by one pixel per side while left and top are above 0 and all four corners are
        // content.
        while (mTmpFit.left > 0
                && mTmpFit.top > 0
                && (pixels[(mTmpFit.top * size) + mTmpFit.left] & 0xFF) > MAX_DISPERSION
                && (pixels[(mTmpFit.top * size) + mTmpFit.right] & 0xFF) > MAX_DISPERSION
                && (pixels[(mTmpFit.bottom * size) + mTmpFit.left] & 0xFF) > MAX_DISPERSION
                && (pixels[(mTmpFit.bottom * size) + mTmpFit.right] & 0xFF) > MAX_DISPERSION) {
            mTmpFit.left--;
            mTmpFit.right++;
            mTmpFit.top--;
            mTmpFit.bottom++;
        }
        return outRect;
    }

    /**
     * Links each row from topY+1 to bottomY that has a value to the previous kept row cp with a
     * straight line and rewrites x from cp up to it, which also fills empty rows in between. If
     * the new segment bends against dir, cp backs up toward topY until it no longer does. With dir
     * 1 and x = 5, 10, 5 on rows 0..2, row 2 bends back, cp returns to 0, the slope is 0 and row 1
     * becomes 5.
     */
    public static void interpolateRange(int dir, int topY, float[] x, int bottomY) {
        float[] slopes = new float[x.length - 1];
        int cp = -1;
        float slope = Float.MAX_VALUE;
        for (int y = topY + 1; y <= bottomY; y++) {
            if (x[y] <= -1) {
                continue;
            }
            if (slope == Float.MAX_VALUE) {
                cp = topY;
            } else {
                float nSlope = (x[y] - x[cp]) / (y - cp) - slope;
                if (nSlope * dir < 0) {
                    while (cp > topY) {
                        cp--;
                        nSlope = (x[y] - x[cp]) / (y - cp) - slopes[cp];
                        if (nSlope * dir >= 0) {
                            break;
                        }
                    }
                }
            }
            slope = (x[y] - x[cp]) / (y - cp);
            for (int i = cp; i < y; i++) {
                slopes[i] = slope;
                x[i] = x[cp] + (slope * (i - cp));
            }
            cp = y;
        }
    }
}
