package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.widget.FrameLayout;

/** Holds an activity's content above the sidebar that slides in from the side; sliding can be turned off. */
public class SlidingMenu extends FrameLayout {
    private boolean mSlidingEnabled = true;
    /** The menu's last slide state (0 closed). */
    public static int state;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setSlidingEnabled(boolean enabled) {
        mSlidingEnabled = enabled;
    }

    public boolean isSlidingEnabled() {
        return mSlidingEnabled;
    }
}
