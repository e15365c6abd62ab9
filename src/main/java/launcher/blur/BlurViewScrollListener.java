/*
 * Runs the same scroll check for a BlurView: on each view-tree scroll it recomputes the view's
 * screen y and redraws blurDrawable only when that value changed.
 */
package launcher.blur;

import android.view.ViewTreeObserver;

import com.midelor.blur.util.BlurView;

public final class BlurViewScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final BlurView blurView;

    public BlurViewScrollListener(BlurView blurView) {
        this.blurView = blurView;
    }

    @Override
    public final void onScrollChanged() {
        BlurView view = this.blurView;
        if (view.blurDrawable != null) {
            view.getLocationOnScreen(view.location);
            int[] location = view.location;
            int y = location[1];
            // A position above the screen is shifted down by the display height: y = -200 on a
            // 2400-pixel display becomes 2200, and that value is compared and stored.
            if (y < 0) {
                location[1] = y + view.getResources().getDisplayMetrics().heightPixels;
            }

            float screenY = (float) view.location[1];
            if (screenY != view.screenY) {
                view.screenY = screenY;
                view.blurDrawable.invalidateSelf();
            }
        }

    }
}
