// Stand-in for the EGL display/context/surface holder of the outside com.spx.egl library (can't be had).
package com.spx.egl;

import android.view.Surface;

public class EglHolder {
    public Object first;
    public Object second;
    public Object third;

    public EglHolder(Surface surface) {
    }
}
