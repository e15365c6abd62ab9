/*
 * Resizes the notification centre's footer whenever the list's scroll state changes: the footer is
 * taller when the list cannot scroll any further down.
 */
package app.callbacks2;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;

public final class ToolbarScrollListener extends RecyclerView.OnScrollListener {
    public final NotificationCenterView toolbar;

    public ToolbarScrollListener(NotificationCenterView toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        NotificationCenterView toolbar = this.toolbar;
        super.onScrollStateChanged(recyclerView, newState);
        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.footerView.getLayoutParams();
            // canScrollVertically(1) is false at the bottom of the list or when the content fits;
            // the footer then gets 60 dp instead of 40 dp, converted to pixels for the current
            // display.
            if (!recyclerView.canScrollVertically(1)) {
                layoutParams.height = Utilities.pxFromDp(60.0f, toolbar.getResources().getDisplayMetrics());
            } else {
                layoutParams.height = Utilities.pxFromDp(40.0f, toolbar.getResources().getDisplayMetrics());
            }
            toolbar.footerView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
