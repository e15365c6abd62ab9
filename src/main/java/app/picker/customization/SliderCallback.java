/*
 * Receives slider values, such as centred offsets and scale factors from 0.8.
 */
package app.picker.customization;

public interface SliderCallback {
    void onAmountChanged(float f);

    void onOffsetChanged(float f);

    void onScaleChanged(float f);
}
