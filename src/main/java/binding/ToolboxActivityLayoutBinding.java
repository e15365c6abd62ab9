package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the toolbox screen: its two tool grids in a scroll view, and the column the theme and wallpaper sections are added to (views found by their "binding_N" tags). */
public class ToolboxActivityLayoutBinding extends ToolboxBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView appManagerRecycler;
    public final RecyclerView phoneManagerRecycler;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;

    public ToolboxActivityLayoutBinding(DataBindingComponent bindingComponent, View root, RecyclerView appManagerRecycler, RecyclerView phoneManagerRecycler, NestedScrollView scrollView, LinearLayout contentLayout) {
        super(bindingComponent, root);
        this.appManagerRecycler = appManagerRecycler;
        this.phoneManagerRecycler = phoneManagerRecycler;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
    }
}
