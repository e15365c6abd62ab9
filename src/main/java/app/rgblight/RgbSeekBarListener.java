/*
 * Writes seek-bar progress from the RGB light settings screen into a field of the activity and
 * into the RgbLightRing returned by its view. The outline is rebuilt, or the cycle length is
 * reset, so the preview follows the bar as it moves. The mode is fixed at construction, so each
 * listener instance drives a single value.
 */
package app.rgblight;

import android.widget.SeekBar;

import com.liveeffectlib.rgbLight.RGBLightSettingActivity;

/**
 * Seek bar listener for the RGB light settings screen; {@code mode} selects which value
 * of the activity and its light the progress is written to.
 */
public final class RgbSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    /**
     * mode 0 sets the notch depth, 1 the notch curve, 2 the bottom corner radius and 3 the
     * animation speed. Any other mode sets the notch span.
     */
    public final int mode;
    public final RGBLightSettingActivity activity;

    public RgbSeekBarListener(RGBLightSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The touch callbacks are empty because all of the work happens on each progress change.
     */
    @Override public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
    }

    /**
     * fromUser is not checked, so a call to setProgress from code updates the light as well.
     */
    @Override public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0: {
                activity.notchDepth = progress;
                RgbLightRing light = activity.rgbLightView.getRGBLight();
                // The path is rebuilt only when the light's value actually changes, although the
                // activity field is written every time.
                if (light.notchDepth != progress) {
                    light.notchDepth = progress;
                    light.rebuildPath();
                }
                break;
            }
            case 1: {
                activity.notchCurve = progress;
                RgbLightRing light = activity.rgbLightView.getRGBLight();
                if (light.notchCurve != progress) {
                    light.notchCurve = progress;
                    light.rebuildPath();
                }
                break;
            }
            case 2: {
                activity.endRadius = progress;
                RgbLightRing light = activity.rgbLightView.getRGBLight();
                // Unlike the notch cases, the radius case rebuilds on every callback, even when
                // the value is unchanged.
                light.endRadius = progress;
                light.rebuildPath();
                break;
            }
            case 3: {
                // 0 stops the animation; otherwise a higher progress gives a shorter cycle.
                RGBLightSettingActivity settings = activity;
                if (progress == 0) {
                    settings.duration = 0;
                    settings.rgbLightView.getRGBLight().setDuration(settings.duration);
                } else if (progress <= 90) {
                    settings.duration = (100 - progress) * 100;
                    settings.rgbLightView.getRGBLight().setDuration(settings.duration);
                }
                break;
            }
            // Notch span; values of 10 or less are ignored.
            default:
                if (progress > 10) {
                    activity.notchSpan = progress;
                    RgbLightRing light = activity.rgbLightView.getRGBLight();
                    if (light.notchSpan != progress) {
                        light.notchSpan = progress;
                        light.rebuildPath();
                    }
                }
                break;
        }
    }

    private void depthTouchStarted(android.widget.SeekBar ignored) { /* unreferenced callback */ }
    private void depthTouchStopped(android.widget.SeekBar ignored) { /* unreferenced callback */ }
    private void curveTouchStarted(android.widget.SeekBar ignored) { /* unreferenced callback */ }
    private void curveTouchStopped(android.widget.SeekBar ignored) { /* unreferenced callback */ }
    private void radiusTouchStarted(android.widget.SeekBar ignored) { /* unreferenced callback */ }
    private void radiusTouchStopped(android.widget.SeekBar ignored) { /* unreferenced callback */ }
    private void speedTouchStarted(android.widget.SeekBar ignored) { /* unreferenced callback */ }
    private void speedTouchStopped(android.widget.SeekBar ignored) { /* unreferenced callback */ }
    private void spanTouchStarted(android.widget.SeekBar ignored) { /* unreferenced callback */ }
    private void spanTouchStopped(android.widget.SeekBar ignored) { /* unreferenced callback */ }
}
