package com.android.customization.model.color;

/** The four colours a scheme option shows on its tile. */
public final class ColorsHolder {
    public int[] previewColors;
}
