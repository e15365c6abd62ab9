/*
 * Switches a ThemeMainFragment's page when a ripple completes: action 0 selects page 1 and any
 * other action selects page 2.
 */
package app.store;

import com.welrovan.theme.store.RippleView;

public final class StoreCategoryClickListener implements app.launcher.ui.RippleCompleteListener {
    /**
     * Fixed at construction. Values other than 0, such as 1 or -1, all take the default branch.
     */
    public final int action;
    public final ThemeMainFragment target;

    public StoreCategoryClickListener(final ThemeMainFragment target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onComplete(final RippleView rippleView) {
        switch (this.action) {
            default: {
                this.target.selectPage(2);
                return;
            }
            case 0: {
                this.target.selectPage(1);
                return;
            }
        }
    }
}
