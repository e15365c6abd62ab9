/*
 * Switches MineFragment's tab when a ripple completes: action 0 selects tab 1 and any other value
 * selects tab 3.
 */
package app.store;

import com.welrovan.theme.store.RippleView;

public final class StoreTabClickAction implements app.launcher.ui.RippleCompleteListener {
    /**
     * Only 0 is told apart; every other value falls through to tab 3.
     */
    public final int action;
    public final MineFragment target;

    public StoreTabClickAction(final MineFragment target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onComplete(final RippleView rippleView) {
        switch (this.action) {
            default: {
                this.target.selectTab(3);
                return;
            }
            case 0: {
                this.target.selectTab(1);
                return;
            }
        }
    }
}
