package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Views of the search module's top_sites layout. */
public abstract class TopSitesBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final RecyclerView siteList;

    public TopSitesBinding(View root, LinearLayout layout, RecyclerView siteList, DataBindingComponent bindingComponent) {
        super(0, root, bindingComponent);
        this.layout = layout;
        this.siteList = siteList;
    }
}
