/*
 * Passes item loads and item selections to FreeStyleSettingActivity. Each reported change is
 * posted to the activity's UI thread as a u_2 task through runOnUiThread.
 */
package app.freestyle;

import androidx.appcompat.app.u_2;

import com.midelor.freestyle.FreeStyleSettingActivity;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.util.ArrayList;

public final class SettingActivityCallbacks implements ListChangeListener, OnItemSelectedListener {
    public final FreeStyleSettingActivity activity;

    public SettingActivityCallbacks(
            FreeStyleSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemsLoaded(ArrayList<FreeStyleItemBean> list) {
        final FreeStyleSettingActivity activity = this.activity;
        // The items are compared element by element, so an equal list is dropped.
        final boolean contentEquals = activity.items.equals(list);

        if (!contentEquals) {
            u_2 task = new u_2(5, this, list);
            activity.runOnUiThread(task);
        }
    }

    @Override
    public void onItemSelected(int position, FreeStyleItemBean item) {
        // Every selection is posted, with no equality check like the one in onItemsLoaded.
        final u_2 task = new u_2(this, position, item);
        activity.runOnUiThread(task);
    }
}
