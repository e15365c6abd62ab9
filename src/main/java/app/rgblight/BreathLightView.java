/*
 * Draws a pulsing glow along the left and right canvas edges and cycles it through a list of
 * colors. setColors turns each color into a two-stop gradient pair. draw times a cycle of duration
 * milliseconds, turns its progress into alpha through the interpolator, and moves to the next pair
 * when a cycle ends. Each frame rebuilds the shared path for one edge at a time and fills it with
 * a horizontal gradient.
 */
package app.rgblight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

import com.liveeffectlib.rgbLight.BreathLightItem;

import anim.BreathCurve;
import effects.AbstractLightEffect;
import mathutil.MathUtils2;

public final class BreathLightView extends AbstractLightEffect {
    public int width;
    public int height;
    public Context context;
    public BreathLightItem item;
    public int[][] colorSets;
    public Paint paint;
    public Path path;
    public int duration;
    public float progress;
    public int offset;
    public float ratio;
    public BreathCurve interpolator;
    public int colorIndex;
    public long startTime;
    public float phase;

    // Pairs each color with a lighter variant for the edge gradient
    public final void setColors(int[] colors) {
        // A color at lightness 0.5 gets a partner at 0.7, while one at 0.9 is capped at 1.0.
        colorSets = new int[colors.length][];
        for (int i = 0; i < colors.length; ++i) {
            colorSets[i] = new int[2];
            int color = colors[i];
            int alpha = Color.alpha(color);
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            float[] hsl = new float[3];
            ColorUtils.RGBToHSL(red, green, blue, hsl);
            hsl[2] = Math.min(hsl[2] + 0.2F, 1.0F);

            colorSets[i][0] = ColorUtils.HSLToColor(hsl);
            colorSets[i][1] = colors[i];
        }
    }

    // Builds a curved glow shape along the left or right edge
    public final void buildWavePath(boolean left) {
        path.reset();
        // With height 1000 and ratio 0.5, waveHeight is 500 and the curve runs from y 250 through
        // a bulge at y 500 to y 750, with its control x offset pixels in from the edge.
        int waveHeight = (int) (this.height * ratio);
        int startX = left ? 0 : width;
        int startY = (this.height - waveHeight) / 2;
        int cx = (left ? offset + startX : startX - offset);
        int midY = waveHeight / 2 + startY;
        float cy = MathUtils2.offsetByRatio(midY - startY, 3.0F, 4.0F, (startY));
        path.moveTo(startX, startY);
        path.quadTo(cx, cy, cx, midY);

        int endY = (this.height + waveHeight) / 2;
        cy = MathUtils2.offsetByRatio(endY - midY, 1.0F, 4.0F, midY);
        path.quadTo(cx, cy, (left ? 0 : width), endY);
        path.close();
    }

    @Override
    public final void draw(Canvas canvas) {
        // With duration 0 the stored progress is reused, so the alpha stays fixed.
        if (duration != 0) {
            if (startTime == 0L) {
                startTime = System.currentTimeMillis();
            }

            // For duration 2000 and 500 ms elapsed, progress is 0.25. Once a cycle is exceeded the
            // color advances, this frame draws at progress 0 and the timer restarts on the next
            // frame.
            long time = System.currentTimeMillis() - startTime;
            long elapsed = 0L;
            if (time > duration) {
                startTime = 0L;
                ++colorIndex;
            } else {
                elapsed = time;
            }

            if (colorSets != null && colorIndex >= colorSets.length) {
                colorIndex = 0;
            }
            progress = (float) elapsed / (float) duration;
        }

        paint.setStyle(Paint.Style.FILL);
        float progress = interpolator.getInterpolation(this.progress);
        paint.setAlpha((int) (progress * 255.0F));
        if (colorSets != null && colorSets.length > 0) {
            int[] colors = colorSets[colorIndex];
            if (colors == null || colors.length < 2) {
                return;
            }

            buildWavePath(true);
            // The gradient runs from the edge, lighter color first, to offset pixels inward. The
            // path is rebuilt before each fill because both edges share it.
            paint.setShader(new LinearGradient(0.0F, (float) ((int) ((float) height / 2.0F)), (float) offset, (float) ((int) ((float) height / 2.0F)), colors, (float[]) null, Shader.TileMode.CLAMP));
            canvas.drawPath(path, paint);
            buildWavePath(false);
            paint.setShader(new LinearGradient((float) width, (float) ((int) ((float) height / 2.0F)), (float) (width - offset), (float) ((int) ((float) height / 2.0F)), colors, (float[]) null, Shader.TileMode.CLAMP));
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h) {
        if (this.width != w || this.height != h) {
            this.width = w;
            this.height = h;
        }
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void recycle() {
        // draw must not run after this, since it uses paint and path.
        context = null;
        item = null;
        path = null;
        paint = null;
        colorSets = null;
    }
}
