/*
 * Restores the picker's scroll position from saved state in two posted steps. Kind 0 does nothing
 * without a bundle; otherwise it posts a kind-1 copy on the scroll view. That copy runs after any
 * work already queued there, such as posted section views, and then sets scrollY.
 */
package app.picker.customization;

import android.os.Bundle;

public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final ThemePickerFragment fragment;
    public final Bundle savedState;

    public ScrollRunnable(ThemePickerFragment themePickerFragment, Bundle bundle, int kind) {
        this.kind = kind;
        this.fragment = themePickerFragment;
        this.savedState = bundle;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Bundle bundle = this.savedState;
        ThemePickerFragment themePickerFragment = this.fragment;
        switch (kind) {
            case 0:
                if (bundle != null) {
                    themePickerFragment.scrollView.post(new ScrollRunnable(themePickerFragment, bundle, 1));
                    return;
                }
                return;
            default:
                // Kind 1 expects a non-null bundle. A missing `SCROLL_POSITION_Y` key gives 0,
                // which scrolls to the top.
                themePickerFragment.scrollView.setScrollY(bundle.getInt("SCROLL_POSITION_Y"));
                return;
        }
    }
}
