// Stand-in for the frame size of the outside com.spx.egl library (can't be had).
package com.spx.egl;

public class FrameSize {
    public final int width;
    public final int height;

    public FrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
