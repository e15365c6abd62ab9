/*
 * On every view-tree scroll, this reads the layout's screen position into its location array. When
 * the vertical position differs from the stored screenY, it invalidates the layout's blurDrawable,
 * so the blur is redrawn against the new position.
 */
package launcher.blur;

import android.view.ViewTreeObserver;

import com.midelor.blur.util.BlurConstraintLayout;

public final class BlurLayoutScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final BlurConstraintLayout blurLayout;

    public BlurLayoutScrollListener(BlurConstraintLayout blurLayout) {
        this.blurLayout = blurLayout;
    }

    @Override
    public final void onScrollChanged() {
        BlurConstraintLayout layout = this.blurLayout;
        if (layout.blurDrawable != null) {
            layout.getLocationOnScreen(layout.location);
            int screenY = layout.location[1];
            // Only vertical movement counts; a horizontal scroll leaves the drawable alone.
            if (screenY != layout.screenY) {
                layout.screenY = screenY;
                layout.blurDrawable.invalidateSelf();
            }
        }

    }
}
