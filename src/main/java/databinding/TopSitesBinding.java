/*
 * Holds the top_sites layout's outer LinearLayout and site list as final fields, set once from
 * views a subclass supplies.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;

/** Views of the search module's top_sites layout. */
public abstract class TopSitesBinding extends DirtyFlagBinding {
    public final LinearLayout layout;
    public final RecyclerView siteList;

    /**
     * Unlike the other search bindings, this takes the root first and the binding component last.
     * It hands both to the base in that same order.
     */
    public TopSitesBinding(View root, LinearLayout layout, RecyclerView siteList, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        this.layout = layout;
        this.siteList = siteList;
    }
}
