package com.welrovan.os14.launcher.gesture;

/** Told the direction of a fling that a FlingGesture saw: 1 left, 2 right, 3 up, 4 down. */
public interface FlingGesture$FlingListener {
    void OnFling(int direction);
}
