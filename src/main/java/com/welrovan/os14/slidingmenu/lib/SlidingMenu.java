package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.widget.FrameLayout;

/** Holds an activity's content above the sidebar that slides in from the side; sliding can be turned off. */
public class SlidingMenu extends FrameLayout {
    private boolean mSlidingEnabled = true;
    public static int touchMode;
    public android.os.Handler handler;
    public Runnable refreshRunnable = this::invalidate;
    public Object leftListener, rightListener;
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

    /** Shows the terms of use (the first-run terms screen's "Terms" link). */
    public void showTerms() {
        showText(com.welrovan.os14.launcher.R.string.terms_of_use);
    }

    /** Shows the privacy policy (the terms screen's "Privacy" link). */
    public void showPrivacyPolicy() {
        showText(com.welrovan.os14.launcher.R.string.privacy_policy);
    }

    private void showText(int text) {
        new android.app.AlertDialog.Builder(getContext()).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }

    /** The activity content (the top child) and the sidebar menu behind it (the bottom child); there is no second menu. */
    public android.view.View getContent() {
        return getChildAt(getChildCount() - 1);
    }

    public android.view.View getMenu() {
        return getChildAt(0);
    }

    public android.view.View getSecondaryMenu() {
        return null;
    }
}
