/*
 * Callback that receives a swatch's color when the swatch is chosen.
 */
package app.ui;

public interface ColorSelectListener {

    void onColorSelected(int color);
}
