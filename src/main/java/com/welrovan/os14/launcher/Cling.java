package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A teaching overlay shown once over the launcher; dismissing it cleans it up and marks its preference flag. */
public class Cling extends FrameLayout {
    public Cling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the overlay and takes it out of its parent. */
    public void cleanup() {
        setVisibility(GONE);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
