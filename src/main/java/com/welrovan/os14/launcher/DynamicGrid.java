/*
 * Builds one DeviceProfile from the screen's full and available pixel sizes at construction, and
 * getDeviceProfile returns that same instance each time; pxFromDp passes straight to
 * Utilities.pxFromDp.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.DisplayMetrics;

/** Holds the device profile made for the current screen size. */
public class DynamicGrid {
    /**
     * Set once in the constructor and never replaced, so every caller shares this profile.
     */
    private final DeviceProfile mProfile;

    public DynamicGrid(Context context, int minWidthPx, int minHeightPx, int widthPx, int heightPx,
                       int availableWidthPx, int availableHeightPx) {
        mProfile = new DeviceProfile(context, widthPx, heightPx, availableWidthPx, availableHeightPx);
    }

    public DeviceProfile getDeviceProfile() {
        return mProfile;
    }

    public static int pxFromDp(float dp, DisplayMetrics metrics) {
        return Utilities.pxFromDp(dp, metrics);
    }
}
