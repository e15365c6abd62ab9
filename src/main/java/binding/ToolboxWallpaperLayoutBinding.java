package binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the toolbox wallpaper section (container is its root) (views found by their "binding_N" tags). */
public class ToolboxWallpaperLayoutBinding extends ToolboxBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView recyclerView;
    public final ConstraintLayout container;

    public ToolboxWallpaperLayoutBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.recyclerView = recyclerView;
        this.container = (ConstraintLayout) root;
    }
}
