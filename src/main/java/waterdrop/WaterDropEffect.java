/*
 * Animates drops over one or two full-screen images. Each drop's position, velocity and radius
 * live in parallel arrays indexed 0 to dropCount - 1. setSize has to run before draw, because it
 * resets positions and, through prepare, allocates the radius array. onResume and onPause register
 * and unregister the accelerometer listener that sets tiltX and tiltY. draw turns that tilt into
 * velocity each frame and paints each drop from the size-keyed mask cache, or as a circle when
 * there is no mask.
 */
package waterdrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.liveeffectlib.blooba.WaterDropItem;

import java.util.HashMap;
import java.util.Random;

import effects.AbstractLightEffect;

/**
 * Drops run down over the images, pulled by gravity along the device tilt (accelerometer) and
 * slowed by damping; a drop leaving the screen starts again at the top. Each drop is the tinted
 * mask scaled to its radius (a plain circle without a mask); scaled masks are cached by size.
 */
public class WaterDropEffect extends AbstractLightEffect implements SensorEventListener {
    public float gravity;
    public float damping;
    /**
     * Keyed by the drawn side in px, so drops whose diameters truncate to the same int share one
     * scaled bitmap.
     */
    public HashMap<Integer, Bitmap> dropCache;
    public HashMap<Integer, Float> trailCache;
    public Path path;
    public Matrix matrix;
    public Context context;
    public SensorManager sensorManager;
    public Sensor sensor;
    public WaterDropItem item;
    /** The tinted drop mask. */
    public Bitmap mask;
    public int dropCount;
    public float radiusScale;
    public int alpha;
    public Bitmap primaryImage;
    public Bitmap secondaryImage;
    /**
     * These four arrays need at least dropCount entries before setSize, since resetDrops writes
     * into them.
     */
    public double[] dropX;
    public double[] dropY;
    public double[] dropVelocityX;
    public double[] dropVelocityY;
    public float[] dropRadius;
    public float tiltX;
    /**
     * Starting at 1 makes drops fall straight down before the first sensor reading arrives.
     */
    public float tiltY = 1f;
    public int width;
    public int height;
    public final Random random = new Random();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Rect bounds = new Rect();

    public void resetDrops() {
        for (int i = 0; i < dropCount; i++) resetDrop(i, true);
    }

    void resetDrop(int i, boolean anywhere) {
        dropX[i] = random.nextDouble() * Math.max(width, 1);
        // With anywhere true, drops scatter over the whole screen. With false, a drop that left
        // the screen restarts on the top edge.
        dropY[i] = anywhere ? random.nextDouble() * Math.max(height, 1) : 0;
        dropVelocityX[i] = 0;
        dropVelocityY[i] = 0;
    }

    /** Gives every drop its radius: up to 1/20 of the smaller side, times radiusScale. */
    public void prepare() {
        dropRadius = new float[dropCount];
        // On a 1080x1920 screen with radiusScale 1, the largest radius is 1080 / 20 = 54, and each
        // drop gets 30% to 100% of it (16.2 to 54). A screen under 200 px still uses 200 as its
        // smaller side.
        float max = Math.max(Math.min(width, height), 200) / 20f * radiusScale;
        for (int i = 0; i < dropCount; i++) dropRadius[i] = max * (0.3f + 0.7f * random.nextFloat());
    }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        bounds.set(0, 0, width, height);
        resetDrops();
        prepare();
    }

    @Override
    public void onResume() {
        if (sensorManager != null && sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Dividing by standard gravity gives fractions of g. Held upright, values[1] near 9.81
        // gives tiltY near 1, so drops run downward. x is negated to match the screen's x
        // direction.
        tiltX = -event.values[0] / SensorManager.GRAVITY_EARTH;
        tiltY = event.values[1] / SensorManager.GRAVITY_EARTH;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void draw(Canvas canvas) {
        if (primaryImage != null) canvas.drawBitmap(primaryImage, null, bounds, null);
        if (secondaryImage != null) canvas.drawBitmap(secondaryImage, null, bounds, null);
        // A deltaTime of 0 or less falls back to 25 ms, so the first frame still moves the drops.
        float dt = deltaTime > 0 ? deltaTime : 0.025f;
        // alpha maps 1 to 60, 2 to 120 and 4 to 240; values of 5 and above clamp to 255.
        paint.setAlpha(Math.min(255, alpha * 60));
        for (int i = 0; i < dropCount; i++) {
            float r = dropRadius[i];
            // Bigger drops run faster: the pull grows with the radius.
            double pull = gravity * r * 4 * dt;
            dropVelocityX[i] = dropVelocityX[i] * (1 - damping) + tiltX * pull;
            dropVelocityY[i] = dropVelocityY[i] * (1 - damping) + tiltY * pull;
            dropX[i] += dropVelocityX[i] * dt;
            dropY[i] += dropVelocityY[i] * dt;
            // A drop more than its radius past any edge restarts at the top with zero velocity.
            if (dropY[i] > height + r || dropY[i] < -r || dropX[i] < -r || dropX[i] > width + r) resetDrop(i, false);
            // The side is at least 2 px, so createScaledBitmap never receives a zero size.
            int size = Math.max(2, (int) (r * 2));
            if (mask != null) {
                Bitmap scaled = dropCache.get(size);
                if (scaled == null) {
                    scaled = Bitmap.createScaledBitmap(mask, size, size, true);
                    dropCache.put(size, scaled);
                }
                canvas.drawBitmap(scaled, (float) dropX[i] - r, (float) dropY[i] - r, paint);
            } else {
                paint.setColor(item != null && item.colors != null && item.colors.length > 0 ? item.colors[0] : 0x88FFFFFF);
                // setColor replaced the paint alpha, so it is rebuilt as the colour's own alpha
                // times the effect alpha. For example, 0x88 (136) at alpha 2 (120) gives 136 * 120
                // / 255 = 64.
                paint.setAlpha(Color.alpha(paint.getColor()) * Math.min(255, alpha * 60) / 255);
                canvas.drawCircle((float) dropX[i], (float) dropY[i], r, paint);
            }
        }
    }

    @Override
    public void recycle() {
        // Unregisters the sensor before the bitmaps are dropped, so tilt updates stop along with
        // the effect.
        onPause();
        dropCache = null;
        mask = null;
        primaryImage = null;
        secondaryImage = null;
    }
}
