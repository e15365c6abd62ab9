/*
 * Ripple callback that switches a MineTabActivity to a page: mode 0 selects the page holding
 * tabView, and any other mode selects the page holding wallpaperContainer.
 */
package app.launcher.ui;

import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.RippleView;

public final class MineTabClickListener implements RippleCompleteListener {
    public final int mode;
    public final MineTabActivity activity;

    public MineTabClickListener(MineTabActivity mineTabActivity, int i) {
        this.mode = i;
        this.activity = mineTabActivity;
    }

    @Override // app.launcher.ui.RippleCompleteListener
    public final void onComplete(RippleView rippleView) {
        switch (this.mode) {
            case 0:
                MineTabActivity mineTabActivity = activity;
                // The index is looked up in pages at click time rather than fixed, so it follows
                // the current order of pages.
                mineTabActivity.selectTab(mineTabActivity.pages.indexOf(mineTabActivity.tabView));
                return;
            default:
                MineTabActivity mineTabActivity2 = activity;
                mineTabActivity2.selectTab(mineTabActivity2.pages.indexOf(mineTabActivity2.wallpaperContainer));
                return;
        }
    }
}
