/*
 * Fills its bounds with one rounded rectangle. Alpha and colour filter go straight to the paint,
 * and the drawable reports itself translucent because the corners leave pixels uncovered.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Shown while an image loads or when it is missing: a light grey fill with rounded corners. */
public final class PlaceholderDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public PlaceholderDrawable(Context context) {
        paint.setColor(0xFFE8E8E8);
        // The 8 dp radius is converted to pixels once, here; at density 2.0 it becomes 16 px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public PlaceholderDrawable(View view) {
        // Only the view's context is used; the view itself is not kept.
        this(view.getContext());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
