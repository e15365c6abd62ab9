package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.welrovan.toolboxlib.views.ToolboxWrapView;

/** Binding of a toolbox grid item: the item row, its icon, its title and the wrap view for extra content (views found by their "binding_N" tags). */
public class ToolboxItemViewBinding extends ToolboxBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout itemLayout;
    public final ImageView icon;
    public final TextView label;
    public final ToolboxWrapView wrapper;

    public ToolboxItemViewBinding(DataBindingComponent bindingComponent, View root, LinearLayout itemLayout, ImageView icon, TextView label, ToolboxWrapView wrapper) {
        super(bindingComponent, root);
        this.itemLayout = itemLayout;
        this.icon = icon;
        this.label = label;
        this.wrapper = wrapper;
    }
}
