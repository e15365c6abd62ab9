package com.liveeffectlib.rgbLight;

import android.content.Context;
import android.os.Parcel;

import com.liveeffectlib.LiveEffectItem;

import app.launcher.task.ConfigInit;

/**
 * The marquee light around the screen edge: colours, turn time, border width and dash shape,
 * corner radii and the notch. With usePrefs the values the user saved in the RGB light settings
 * are used instead of the item's own.
 */
public class RGBLightItem extends LiveEffectItem {
    public int cycleTime;
    public int[] colors;
    public int borderType;
    public int topRadius = 30;
    public int bottomRadius = 30;
    public int borderWidth = 20;
    public boolean notchEnabled;
    public int notchTopWidth = 300;
    public int notchBottomWidth = 300;
    public int notchHeight = 100;
    public int notchTopRadius = 50;
    public int notchBottomRadius = 50;
    public boolean usePrefs;

    public RGBLightItem(String key, int iconRes, int nameRes, int[] colors, int borderWidth, int borderType, int cycleTime) {
        super(key);
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.colors = colors;
        this.borderWidth = borderWidth;
        this.borderType = borderType;
        this.cycleTime = cycleTime;
    }

    public RGBLightItem(Parcel in) {
        super(in);
    }

    public int[] getColors(Context context) {
        return usePrefs ? ConfigInit.getColors(context, "pref_marquee_colors", colors) : colors;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(cycleTime);
        out.writeIntArray(colors);
        out.writeInt(borderType);
        for (int v : new int[]{topRadius, bottomRadius, borderWidth}) out.writeInt(v);
        out.writeByte((byte) (notchEnabled ? 1 : 0));
        for (int v : new int[]{notchTopWidth, notchBottomWidth, notchHeight, notchTopRadius, notchBottomRadius}) out.writeInt(v);
        out.writeByte((byte) (usePrefs ? 1 : 0));
    }
}
