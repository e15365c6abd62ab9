// Stand-in for the video renderer of the outside com.spx.egl library (can't be had).
package com.spx.egl;

public class VideoRenderer {
    public FrameSize inputSize;
    public FrameSize outputSize;

    public VideoRenderer(Object filter) {
    }

    public void setup() {
    }
}
