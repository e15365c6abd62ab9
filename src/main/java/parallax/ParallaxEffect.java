/*
 * Draws bitmap layers that slide against each other as the device tilts. TiltSource holds the
 * accelerometer registration, which onResume starts and onPause and recycle stop, and it passes
 * each reading to its added listeners. onSensorChanged turns a reading into tiltX and tiltY, and
 * draw reads those to centre, overscan and offset each layer by its depth.
 */
package parallax;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import effects.AbstractLightEffect;

/**
 * Image layers (sorted, back to front) that shift against each other with the device tilt: layer i
 * of n moves by i / n of the full shift, times the sensitivities. A layer with scaleEnabled grows
 * (scaleUp) or shrinks a little with the tilt.
 */
public class ParallaxEffect extends AbstractLightEffect implements SensorEventListener {
    public final Context context;
    public boolean[] scaleEnabled;
    public boolean[] scaleUp;
    public final List<String> layerPaths = new ArrayList<>();
    public final List<Bitmap> layers = new ArrayList<>();
    public final TiltSource motionSource;
    public boolean registered;
    public boolean needsUpdate;
    /**
     * draw doubles these, so the default 0.5 gives an offset of tilt × width/20 × depth.
     */
    public float sensitivityX = 0.5f;
    public float sensitivityY = 0.5f;
    public float tiltX;
    public float tiltY;
    public int width;
    public int height;
    public final Matrix matrix = new Matrix();

    public ParallaxEffect(Context context) {
        this.context = context;
        motionSource = new TiltSource(context);
    }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onResume() {
        motionSource.start();
    }

    @Override
    public void onPause() {
        motionSource.stop();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Dividing by GRAVITY_EARTH maps a reading onto about -1 to 1, e.g. 4.9 m/s² to about 0.5;
        // the clamp caps shakes stronger than gravity.
        tiltX = Math.max(-1f, Math.min(1f, event.values[0] / SensorManager.GRAVITY_EARTH));
        tiltY = Math.max(-1f, Math.min(1f, event.values[1] / SensorManager.GRAVITY_EARTH));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void draw(Canvas canvas) {
        // Layers are decoded on the draw call. decodeFile gives null for a file it cannot read,
        // and such layers are skipped below, so indexes stay aligned with the scale flags.
        if (needsUpdate) {
            layers.clear();
            for (String path : layerPaths) layers.add(BitmapFactory.decodeFile(path));
            needsUpdate = false;
        }
        int n = layers.size();
        if (n == 0 || width == 0) return;
        float shift = width / 20f;
        for (int i = 0; i < n; i++) {
            Bitmap layer = layers.get(i);
            if (layer == null) continue;
            // 10% overscan so that shifted layers still cover the surface.
            float scale = Math.max(width / (float) layer.getWidth(), height / (float) layer.getHeight()) * 1.1f;
            // The flag arrays may be shorter than the layer list, and a missing scaleUp entry
            // means shrink. tilt runs from 0 to 2, so the factor stays within 0.9 to 1.1, e.g.
            // 1.05 for tilts 0.5 and -0.5 when scaling up.
            if (scaleEnabled != null && i < scaleEnabled.length && scaleEnabled[i]) {
                float tilt = Math.abs(tiltX) + Math.abs(tiltY);
                scale *= 1f + (scaleUp != null && i < scaleUp.length && scaleUp[i] ? 0.05f : -0.05f) * tilt;
            }
            // depth runs from 1/n up to 1. With n 3, width 1080, tiltX 1 and the default
            // sensitivity, layer 0 shifts 18 px and layer 2 shifts 54 px, which matches the margin
            // the overscan leaves on each side.
            float depth = (i + 1) / (float) n;
            matrix.setScale(scale, scale);
            matrix.postTranslate((width - layer.getWidth() * scale) / 2f + tiltX * shift * depth * sensitivityX * 2,
                    (height - layer.getHeight() * scale) / 2f + tiltY * shift * depth * sensitivityY * 2);
            canvas.drawBitmap(layer, matrix, null);
        }
    }

    @Override
    public void recycle() {
        // layerPaths is kept, so setting needsUpdate again reloads the dropped layers.
        motionSource.stop();
        layers.clear();
    }

    /** The accelerometer, passed on to the listeners while started. */
    public static class TiltSource implements SensorEventListener {
        final SensorManager sensorManager;
        final List<SensorEventListener> listeners = new ArrayList<>();

        TiltSource(Context context) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }

        public void addListener(SensorEventListener listener) {
            listeners.add(listener);
        }

        void start() {
            Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }

        void stop() {
            if (sensorManager != null) sensorManager.unregisterListener(this);
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only listeners added through addListener get readings, in the order they were added.
            for (SensorEventListener l : listeners) l.onSensorChanged(event);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
