/*
 * Finishes a tap whose resource had to be downloaded first. On success it hands the item to the
 * adapter's listener if one is set, or otherwise opens FreeStyleSettingActivity, taking the same
 * path ItemClickListener uses when the file already exists.
 */
package app.freestyle;

import android.view.View;

import com.lib.request.Request;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.midelor.freestyle.bean.FreeStyleItemBean;

public final class FreeStyleDownloadCallback implements Request.DownloadCallback {
    public final ItemClickListener clickListener;
    public final FreeStyleItemBean item;
    public final View anchorView;

    public FreeStyleDownloadCallback(
            ItemClickListener clickListener,
            FreeStyleItemBean item,
            View anchorView) {
        this.clickListener = clickListener;
        this.item = item;
        this.anchorView = anchorView;
    }

    /**
     * Errors and progress are ignored, so a failed download shows nothing beyond the earlier toast
     * and selects nothing.
     */
    @Override
    public void onError() {
        // do nothing
    }

    @Override
    public void onProgress(long loaded, long total) {
        // do nothing
    }

    @Override
    public void onSuc() {
        final FreeStyleAdapter adapter = clickListener.adapter;
        // This is the position captured when the tile was bound.
        final int position = clickListener.position;

        if (adapter.listener != null) {
            adapter.listener.onItemSelected(position, item);
        } else {
            FreeStyleSettingActivity.start(anchorView.getContext(),
                    adapter.selectedIndex,
                    adapter.itemSize,
                    position,
                    item);
        }
    }
}
