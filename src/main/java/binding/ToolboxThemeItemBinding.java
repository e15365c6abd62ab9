/*
 * Holds the three views of one theme tile and creates them from the toolbox_theme_item layout
 * through the data binding library.
 */
package binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.welrovan.toolboxlib.R;

/** Binding of one theme tile: preview, title and the badge of the last ("more") tile (views found by their "binding_N" tags). */
public class ToolboxThemeItemBinding extends ToolboxBinding {
    /**
     * No entry is added to this map in this class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView image;
    public final TextView title;
    public final TextView badge;

    public ToolboxThemeItemBinding(DataBindingComponent bindingComponent, View root, ImageView image, TextView title, TextView badge) {
        super(bindingComponent, root);
        this.image = image;
        this.title = title;
        this.badge = badge;
    }

    /**
     * Delegates to DataBindingUtil, which inflates the layout with the given inflater and returns
     * the binding registered for that layout. Pass attachToParent as false when a RecyclerView
     * adapter adds the view itself.
     */
    public static ToolboxThemeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.toolbox_theme_item, parent, attachToParent);
    }
}
