package com.midelor.launcherguide;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;

/**
 * Guide screen for setting this launcher as the default home: guideContent fades and slides in
 * (fadeAnimator, slideAnimator) and guideView replays its hand animation.
 */
public class GuideSetDefaultActivity extends Activity {
    public View guideContent;
    public Animator fadeAnimator;
    public Animator slideAnimator;
    public GuideSetDefaultView guideView;
}
