/*
 * Fits the image inside the view at one scale and centres it in bounds; because the image may
 * arrive only during the first draw, draw runs setSize again once it appears.
 */
package simple;

import android.content.Context;
import android.graphics.Canvas;

import basic.BasicEffect;

/** Like BasicEffect, but the image keeps its aspect and is centred. */
public class SimpleEffect extends BasicEffect {
    public SimpleEffect(Context context) {
        super(context);
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        if (image == null || image.getHeight() == 0) return;
        // A 200x100 image in a 400x400 view: scale min(2, 4) = 2, giving 400x200 and bounds (0,
        // 100, 400, 300).
        float scale = Math.min(width / (float) image.getWidth(), height / (float) image.getHeight());
        int w = (int) (image.getWidth() * scale), h = (int) (image.getHeight() * scale);
        bounds.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
    }

    @Override
    public void draw(Canvas canvas) {
        boolean first = image == null;
        super.draw(canvas);
        if (first && image != null) setSize(bounds.width(), bounds.height());
    }
}
