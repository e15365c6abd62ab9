/*
 * Lists apps for NotificationToolbarMoreActivity, binding each AppInfo's title, icon and selection
 * state into a reusable noti_toolbar_more_item row. A row's radio button is checked when the value
 * the activity saved for this list's parent matches the app.
 */
package app.callbacks2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity;

import java.util.ArrayList;

public final class ToolbarAppAdapter extends BaseAdapter {

    public final ArrayList apps;
    public final NotificationToolbarMoreActivity activity;

    public ToolbarAppAdapter(NotificationToolbarMoreActivity activity, ArrayList appList) {
        this.activity = activity;
        this.apps = appList;
    }

    @Override
    public final Object getItem(int i) {
        return apps.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Positions double as ids, so ids do not stay attached to an app when the list changes.
        return (long) i;
    }

    @Override
    public final int getCount() {
        return apps.size();
    }

    @Override
    public final View getView(int i, View inflatedView, ViewGroup parent) {

        NotificationToolbarMoreActivity activity = this.activity;

        if (inflatedView == null) {
            // A recycled row is rebound in full below, so each branch must reset anything another
            // item may have set.
            inflatedView = activity.getLayoutInflater().inflate(R.layout.noti_toolbar_more_item, parent, false);
        }

        ArrayList apps = this.apps;
        if (apps == null) return inflatedView;


        AppInfo appInfo = (AppInfo) apps.get(i);
        inflatedView.setTag(appInfo);

        ImageView icon = inflatedView.findViewById(R.id.image);
        RadioButton listRadio = inflatedView.findViewById(R.id.rbtn_list);
        ((TextView) inflatedView.findViewById(R.id.text)).setText(appInfo.title);


        // A recycled Bitmap cannot be drawn, so its icon is cleared the same way as a missing one.
        if (appInfo.iconBitmap != null && !appInfo.iconBitmap.isRecycled()) {
            icon.setImageBitmap(appInfo.iconBitmap);
        } else {
            icon.setImageDrawable(null);
        }


        // The first four entries get a highlighted background
        if (i < 4) {
            inflatedView.findViewById(R.id.ibtn_bg).setBackgroundResource(R.drawable.noti_ibtn_bg);
            icon.setPadding(15, 15, 15, 15);
        } else {
            // The background and the 15 px padding are reset because the reused row may have been
            // one of the first four.
            inflatedView.findViewById(R.id.ibtn_bg).setBackgroundResource(0);
            icon.setPadding(0, 0, 0, 0);
        }


        // activity.tabStates is looked up by the parent's tag, which gives the saved choice for
        // this list.
        String savedTag = (String) activity.tabStates.get(parent.getTag());

        // TextUtils.equals treats two nulls as equal, so when nothing is saved, an app without a
        // toolbarTag is checked.
        boolean checked = TextUtils.equals(savedTag, appInfo.toolbarTag) || (appInfo.componentName != null && TextUtils.equals(savedTag, appInfo.componentName.flattenToShortString()));

        listRadio.setChecked(checked);

        return inflatedView;
    }

}
