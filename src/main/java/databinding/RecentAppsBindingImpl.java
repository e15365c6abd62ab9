/*
 * Keeps a static table of the recent_apps layout's view ids with slot numbers and forwards the
 * given views unchanged to RecentAppsBinding.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

public final class RecentAppsBindingImpl extends RecentAppsBinding {
    /**
     * recent_edit maps to slot 1, recent_list to 2 and recent_edit_list to 3. The outer layout
     * field has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recent_edit, 1);
        sViewsWithIds.put(R.id.recent_list, 2);
        sViewsWithIds.put(R.id.recent_edit_list, 3);
    }

    public RecentAppsBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView editButton, LinearLayout layout, RecyclerView recentList, RecyclerView editList) {
        super(bindingComponent, root, editButton, layout, recentList, editList);
    }
}
