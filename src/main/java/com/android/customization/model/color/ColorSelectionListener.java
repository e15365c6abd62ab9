/*
 * Callback that receives one picked colour as an Android colour int.
 */
package com.android.customization.model.color;

public interface ColorSelectionListener {
    void onColorSelected(int i);
}
