/*
 * Touch events and frames share the particles list. onTouch appends particles at the touch point;
 * draw moves, shrinks and fades them and drops them by age; recycle empties the list and drops the
 * bitmaps, so later particles are dots. Birth times are kept as offsets from epoch, which is reset
 * whenever the list is empty.
 */
package finger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

import effects.AbstractLightEffect;

/**
 * Particles trail the finger: every touch point emits particlesPerTouch particles of a random size
 * (minSize..maxSize dp-ish px times 4) that drift (speed, spread) and fade out over lifeTime ms. A
 * particle shows one of the item's bitmaps, or a coloured dot without bitmaps.
 */
public class FingerEffect extends AbstractLightEffect {
    public int style;
    public int particlesPerTouch;
    public int lifeTime;
    public int maxSize;
    public int minSize;
    public int speed;
    public int spread;
    public Context context;
    public Paint paint;
    public RectF rect;
    public Random random;
    /**
     * Each particle holds x, y, its x and y step per frame, size, birth time after epoch, bitmap
     * index (-1 for a dot) and ARGB colour.
     */
    public ArrayList<float[]> particles;
    public Bitmap[] bitmaps;
    private long epoch;

    @Override
    public void onTouch(MotionEvent event, int[] offset) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) return;
        long now = System.currentTimeMillis();
        if (particles.isEmpty()) epoch = now;
        for (int i = 0; i < particlesPerTouch; i++) {
            // With minSize 2, maxSize 6 and a random draw of 0.5, the size is (2 + 2) * 4 + 4 = 20
            // px.
            float size = (minSize + random.nextFloat() * (maxSize - minSize)) * 4 + 4;
            float angle = random.nextFloat() * 6.2832f;
            float v = speed * (1 + random.nextFloat() * spread);
            int image = bitmaps != null && bitmaps.length > 0 ? random.nextInt(bitmaps.length) : -1;
            particles.add(new float[]{event.getX(), event.getY(), (float) Math.cos(angle) * v, (float) Math.sin(angle) * v,
                    size, now - epoch, image, 0xFF000000 | random.nextInt(0xFFFFFF)});
        }
    }

    @Override
    public void draw(Canvas canvas) {
        long now = System.currentTimeMillis();
        // Walking backwards lets remove(i) drop a particle without skipping the next one.
        for (int i = particles.size() - 1; i >= 0; i--) {
            float[] p = particles.get(i);
            float age = ((now - epoch) - p[5]) / (float) lifeTime;
            if (age >= 1f) {
                particles.remove(i);
                continue;
            }
            p[0] += p[2];
            p[1] += p[3];
            // The square shrinks to half its width by the end of its life: with lifeTime 1000, a
            // 20 px particle is 15 px wide at 500 ms, with alpha 127.
            float half = p[4] * (1 - age / 2) / 2;
            rect.set(p[0] - half, p[1] - half, p[0] + half, p[1] + half);
            int image = (int) p[6];
            Bitmap bitmap = image >= 0 && bitmaps != null ? bitmaps[image] : null;
            if (bitmap != null) {
                paint.setAlpha((int) (255 * (1 - age)));
                canvas.drawBitmap(bitmap, null, rect, paint);
            } else {
                paint.setColor((int) p[7]);
                paint.setAlpha((int) (255 * (1 - age)));
                canvas.drawOval(rect, paint);
            }
        }
    }

    @Override
    public void recycle() {
        particles.clear();
        bitmaps = null;
    }
}
