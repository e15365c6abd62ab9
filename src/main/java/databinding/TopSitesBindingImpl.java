/*
 * Records the site list's id at slot 1 in a static table and forwards the given views unchanged to
 * TopSitesBinding.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

public final class TopSitesBindingImpl extends TopSitesBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_sites_list, 1);
    }

    /**
     * Keeps TopSitesBinding's root-first, component-last argument order, so callers must not use
     * the order of the other bindings.
     */
    public TopSitesBindingImpl(View root, LinearLayout layout, RecyclerView siteList, DataBindingComponent bindingComponent) {
        super(root, layout, siteList, bindingComponent);
    }
}
