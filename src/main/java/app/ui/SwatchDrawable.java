/*
 * Draws a round color swatch inside its bounds: a tiled pattern under translucent colors, an
 * outline when needed, then a circle filled with the color. The constructor builds the pattern,
 * border and color paints once from a style code. draw, setAlpha and setColorFilter all read those
 * paints, so the swatch's look is fixed at construction.
 */
package app.ui;

import com.welrovan.os14.launcher.R;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A shape drawable for a color
 */
public final class SwatchDrawable extends Drawable {

    /**
     * The constructor builds the stripe pattern only for type 1 and the checker pattern with a
     * gray border for every other type. draw takes the style-0 path only for exactly 0 and the
     * always-outlined path for every other value.
     */
    public final int style;

    /**
     * draw reads this for the pattern and white-outline checks; the circle itself uses the color
     * set on strokePaint in the constructor.
     */
    public int color;

    /**
     * Paint for the color circle. Its 2 dp width only shrinks the circle's radius, since the paint
     * keeps the default FILL style.
     */
    public final Paint strokePaint;
    public final Paint patternPaint;
    public final Paint borderPaint;

    public SwatchDrawable(Resources res, int color, int type) {
        this.style = type;
        switch (style) {
            default:
                borderPaint = new Paint();
                borderPaint.setAntiAlias(true);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setColor(0xFFC4C4C4);
                // The checker bitmap repeats in both directions, so it covers a swatch of any
                // size.
                Bitmap bitmap = ((BitmapDrawable) res.getDrawable(R.drawable.swatch_checker_pattern)).getBitmap();
                patternPaint = new Paint();
                patternPaint.setAntiAlias(true);
                patternPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                strokePaint = new Paint();
                strokePaint.setAntiAlias(true);
                // At density 2 the width is 4 px.
                strokePaint.setStrokeWidth(2 * res.getDisplayMetrics().density);
                strokePaint.setColor(color);
                this.color = color;
                strokePaint.setColor(color);
                invalidateSelf();
                break;
            case 1:
                borderPaint = new Paint();
                borderPaint.setAntiAlias(true);
                // The type-1 border keeps the paint's default color.
                borderPaint.setStyle(Paint.Style.STROKE);
                Bitmap bitmap1 = ((BitmapDrawable) res.getDrawable(R.drawable.swatch_stripe_pattern)).getBitmap();
                patternPaint = new Paint();
                patternPaint.setAntiAlias(true);
                patternPaint.setShader(new BitmapShader(bitmap1, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));

                strokePaint = new Paint();
                strokePaint.setAntiAlias(true);
                strokePaint.setStrokeWidth(2 * res.getDisplayMetrics().density);
                strokePaint.setColor(color);

                this.color = color;
                strokePaint.setColor(color);
                invalidateSelf();
                break;
        }


    }

    @Override
    public final void draw(Canvas c) {
        switch (style) {
            case 0:
                Rect r = getBounds();
                int cx = r.centerX();
                int cy = r.centerY();
                // The radius is half the shorter side, so 40 by 30 bounds give 15.
                int radius = Math.min(r.width(), r.height()) / 2;
                // Draw the alpha pattern if applicable
                if (Color.alpha(color) < 255) {
                    // Any alpha below 255 lets the pattern show through the color circle drawn
                    // over it.
                    c.drawCircle(cx, cy, radius - 0.6f, patternPaint);
                }
                // Draw a thin gray outline. Necessary for white and pale colors
                if (color == Color.WHITE) {
                    // The outline is drawn only when the color is exactly opaque white.
                    c.drawCircle(cx, cy, radius, borderPaint);
                }
                // Draw the main circle color
                if (strokePaint != null) {
                    // The circle is inset by half the stroke width, so radius 15 with width 4
                    // draws a circle of radius 13.
                    c.drawCircle(cx, cy, radius - (strokePaint.getStrokeWidth() / 2), strokePaint);
                }
                break;
            default:
                Rect rect = getBounds();
                int centerX = rect.centerX();
                int centerY = rect.centerY();
                int radius1 = Math.min(rect.width(), rect.height()) / 2;

                // Draw the alpha pattern if applicable
                if (Color.alpha(color) < 255) {
                    c.drawCircle(centerX, centerY, radius1 - 0.6f, patternPaint);
                }

                // Draw the outline
                c.drawCircle(centerX, centerY, radius1, borderPaint);

                // Draw the main circle color
                if (strokePaint != null) {
                    c.drawCircle(centerX, centerY, radius1 - (strokePaint.getStrokeWidth() / 2), strokePaint);
                }
                break;
        }

    }

    @Override
    public final void setAlpha(int alpha) {
        switch (style) {
            case 0:
                borderPaint.setAlpha(alpha);
                patternPaint.setAlpha(alpha);
                break;
            default:
                borderPaint.setAlpha(alpha);
                patternPaint.setAlpha(alpha);
                break;
        }

    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        switch (style) {
            case 0:
                borderPaint.setColorFilter(cf);
                patternPaint.setColorFilter(cf);
                break;
            default:
                borderPaint.setColorFilter(cf);
                patternPaint.setColorFilter(cf);
                break;
        }

    }

    @Override
    public final int getOpacity() {
        switch (style) {
            case 0:
                return PixelFormat.TRANSLUCENT;
            default:
                return PixelFormat.TRANSLUCENT;
        }
    }

    @Override
    public final boolean onStateChange(int[] state) {
        switch (style) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean isStateful() {
        switch (style) {
            case 0:
                return true;
            default:
                return true;
        }
    }


}
