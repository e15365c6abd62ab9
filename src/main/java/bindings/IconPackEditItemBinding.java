/*
 * Binding for one icon pack entry. It keeps its icon and name views as fields and indexes both in
 * a static map.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.welrovan.os14.launcher.R;

/** Views of icon_pack_edit_item (one icon pack). */
public class IconPackEditItemBinding extends DirtyFlagBinding {
    /**
     * icon_view maps to 1 and name_view to 2, set at class load. Other ids read as 0.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView iconView;
    public final TextView nameView;

    static {
        viewsWithIds.put(R.id.icon_view, 1);
        viewsWithIds.put(R.id.name_view, 2);
    }

    /**
     * The icon comes before the name, matching their map indices.
     */
    public IconPackEditItemBinding(DataBindingComponent bindingComponent, View root, ImageView iconView, TextView nameView) {
        super(root, bindingComponent);
        this.iconView = iconView;
        this.nameView = nameView;
    }
}
