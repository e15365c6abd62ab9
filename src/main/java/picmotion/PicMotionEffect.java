/*
 * Animates a still picture by first filling the surface with image. For each non-fixed point it
 * then paints a circle textured with the picture, moved along the point's arrow by the phase of a
 * repeating cycle and faded as that phase grows. Nothing shows until the image is loaded and
 * setSize has given a width.
 */
package picmotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import java.util.List;

import effects.AbstractLightEffect;

/**
 * Draws the picture over the surface, and around every moving point a patch of it that slides from
 * the start of its arrow to the end, over and over (cycle ms), fading out as it goes.
 */
public class PicMotionEffect extends AbstractLightEffect {
    public final Context context;
    public Bitmap image;
    public boolean imageLoaded;
    public List<PicMotionPoint> points;
    public boolean pointsLoaded;
    public int cycle = 3000;
    public int width;
    public int height;
    public final Rect bounds = new Rect();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix matrix = new Matrix();

    public PicMotionEffect(Context context) {
        this.context = context;
    }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        bounds.set(0, 0, width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!imageLoaded || image == null || width == 0) return;
        canvas.drawBitmap(image, null, bounds, null);
        if (!pointsLoaded || points == null) return;
        // t is the phase in [0, 1): with cycle 3000 and a clock at 7500 ms, 1500 / 3000 gives 0.5.
        float t = (System.currentTimeMillis() % cycle) / (float) cycle;
        BitmapShader shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float radius = Math.min(width, height) / 12f;
        for (PicMotionPoint p : points) {
            if (p.isFixedPoint) continue;
            // Arrow ends are fractions of the surface, so they are scaled to pixels, e.g. startX
            // 0.2, endX 0.4, width 1000 and t 0.5 give dx 100.
            float dx = (p.endX - p.startX) * width * t, dy = (p.endY - p.startY) * height * t;
            matrix.setScale(width / (float) image.getWidth(), height / (float) image.getHeight());
            // Shifting the shader by the same offset as the circle makes the circle carry the
            // patch that sat at the arrow's start.
            matrix.postTranslate(dx, dy);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            // Opacity falls linearly from 255 at the cycle start to 127 at t 0.5.
            paint.setAlpha((int) (255 * (1f - t)));
            canvas.drawCircle(p.startX * width + dx, p.startY * height + dy, radius, paint);
        }
    }

    @Override
    public void recycle() {
        image = null;
        points = null;
    }
}
