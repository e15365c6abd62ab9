/*
 * Holds the two views of one wallpaper tile and creates them from the toolbox_wallpaper_item
 * layout through the data binding library.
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

/** Binding of one wallpaper tile: preview and the badge of the last ("more") tile (views found by their "binding_N" tags). */
public class ToolboxWallpaperItemBinding extends ToolboxBinding {
    /**
     * No entry is added to this map in this class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView image;
    public final TextView badge;

    public ToolboxWallpaperItemBinding(DataBindingComponent bindingComponent, View root, ImageView image, TextView badge) {
        super(bindingComponent, root);
        this.image = image;
        this.badge = badge;
    }

    /**
     * DataBindingUtil inflates the layout with the given inflater and returns the binding
     * registered for it. attachToParent should be false when a RecyclerView adapter attaches the
     * view itself.
     */
    public static ToolboxWallpaperItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.toolbox_wallpaper_item, parent, attachToParent);
    }
}
