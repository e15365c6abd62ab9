package com.midelor.launcherguide;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Guide that shows how to pick the default launcher: a hand over two options, replayed by
 * animatorSet while remainingRepeats is not 0.
 */
public class GuideSetDefaultView extends FrameLayout {
    public View guideHand;
    public View firstOption;
    public View secondOption;
    public AnimatorSet animatorSet;
    public int remainingRepeats;

    public GuideSetDefaultView(Context context) {
        super(context);
    }
}
