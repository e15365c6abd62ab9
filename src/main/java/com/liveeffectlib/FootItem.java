package com.liveeffectlib;

/** One walk of foot prints: how many steps it leaves and how long (ms) it takes. */
public class FootItem {
    public final int steps;
    public final int duration;

    public FootItem(int steps, int duration) {
        this.steps = steps;
        this.duration = duration;
    }
}
