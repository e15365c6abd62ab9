package com.welrovan.os14.launcher;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;

/** System-bar colours for an edge-to-edge window: a light and a dark colour, picked by night mode. */
public final class EdgeToEdgeCompat {
    /** Scrims of a navigation bar that keeps its contrast: translucent white and translucent black. */
    public static final int DefaultLightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int DefaultDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);

    private EdgeToEdgeCompat() {
    }

    public static final class SystemBarStyle {
        public final int lightScrim;
        public final int darkScrim;

        private SystemBarStyle(int lightScrim, int darkScrim) {
            this.lightScrim = lightScrim;
            this.darkScrim = darkScrim;
        }

        /** Follows the night mode: lightScrim by day, darkScrim by night. */
        public static SystemBarStyle auto(int lightScrim, int darkScrim) {
            return new SystemBarStyle(lightScrim, darkScrim);
        }

        boolean isDark(Resources res) {
            return (res.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        }

        int getScrim(boolean dark) {
            return dark ? darkScrim : lightScrim;
        }
    }
}
