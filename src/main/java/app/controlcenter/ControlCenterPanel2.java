/*
 * Shows a control-center handle in its own window and hides it at one screen offset. When the
 * hide-in-fullscreen preference is on (default true), each layout pass compares the view's
 * on-screen top with fullHeight. A match hides the container and makes the window untouchable; any
 * other position shows it and resets the window flags. PanelTouchListener reads touchEnabled and
 * drives touchStartX and openArmed, and setButtonColor tints the handle drawable.
 */
package app.controlcenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ControlCenterPanel2 extends LinearLayout {
    public android.widget.LinearLayout container;

    public ImageView icon;

    public Drawable buttonDrawable;

    public float touchStartX;

    /**
     * Set on touch-down by PanelTouchListener and cleared once a swipe has fired, so one gesture
     * sends one open broadcast.
     */
    public boolean openArmed;

    /**
     * The screen y offset at which the handle counts as hidden; it is 0 until setFullHeight is
     * called.
     */
    public int fullHeight;

    public boolean touchEnabled;

    public ControlCenterPanel2(android.content.Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean isChanged, int left, int top, int right, int bottom) {
        super.onLayout(isChanged, left, top, right, bottom);
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("pref_enable_hide_in_fullscreen", true)) {
            int[] pos = new int[2];
            getLocationOnScreen(pos);
            ViewManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            // At the full-height offset the handle is hidden and stops taking touches
            if (pos[1] == fullHeight) {
                container.setVisibility(View.GONE);
                if (getLayoutParams() instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams p = (WindowManager.LayoutParams) getLayoutParams();
                    // Adds to the existing window flags rather than replacing them.
                    p.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    wm.updateViewLayout(this, p);
                }
            } else if (pos[1] != fullHeight) {
                container.setVisibility(View.VISIBLE);
                if (getLayoutParams() instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams p = (WindowManager.LayoutParams) getLayoutParams();
                    // Assigns a fixed set instead of OR-ing. This clears the not-touchable flag
                    // added in the hidden branch, along with any other flags.
                    p.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                    wm.updateViewLayout(this, p);
                }
            }
        }
    }

    public void setButtonColor(int color) {
        // SRC_IN keeps the drawable's shape but replaces its colors with the given one.
        // buttonDrawable must be set before this call, and the icon is refreshed only when
        // container is set.
        buttonDrawable.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        if (container != null) {
            icon.setBackgroundDrawable(buttonDrawable);
        }
    }

    public void setFullHeight(int fullHeight) {
        this.fullHeight = fullHeight;
    }

}
