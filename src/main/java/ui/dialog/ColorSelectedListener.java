/*
 * Callback that receives a chosen colour as a packed ARGB int.
 */
package ui.dialog;

public interface ColorSelectedListener {
    public void onColorSelected(int color);
}
