/*
 * Switches WallpaperFragment's page when a ripple completes: action 0 selects page 2 and any other
 * value selects page 0.
 */
package app.store;

import com.welrovan.theme.store.RippleView;

public final class StoreTabReceiver implements app.launcher.ui.RippleCompleteListener {
    /**
     * Only 0 is told apart; every other value falls through to page 0.
     */
    public final int action;
    public final WallpaperFragment target;

    public StoreTabReceiver(final WallpaperFragment target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onComplete(final RippleView rippleView) {
        switch (this.action) {
            default: {
                this.target.selectPage(0);
                return;
            }
            case 0: {
                this.target.selectPage(2);
                return;
            }
        }
    }
}
