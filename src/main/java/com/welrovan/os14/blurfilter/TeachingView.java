package com.welrovan.os14.blurfilter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.Launcher;

/**
 * The launcher's teaching overlay: a guide (text, arrow, a view shown once finished) and a hand
 * pointing at a tip whose height follows the hand (DispatchTask kind 23).
 */
public class TeachingView extends RelativeLayout {
    public Launcher launcher;
    public View guideView;
    public View guideArrow;
    public View finishView;
    public TextView guideText;
    public View tipView;
    public View handView;
    public boolean finished;

    public TeachingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Launcher) launcher = (Launcher) context;
    }

    /** Takes the overlay off the screen. */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
    }
}
