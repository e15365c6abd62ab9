/*
 * Holds the views of one stroke option row. The constructor takes the frame, icon and label it is
 * given, keeps them in final fields, and passes the root and binding component to
 * DirtyFlagBinding.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.welrovan.os14.launcher.R;

/** Views of icon_stroke_edit_item (one stroke option). */
public class IconStrokeEditItemBinding extends DirtyFlagBinding {
    /**
     * Filled once by the static block below. Each of the three views' resource ids is keyed to its
     * own int, and none of those ints repeat.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView frame;
    public final ImageView icon;
    public final TextView label;

    static {
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.frame, 2);
        viewsWithIds.put(R.id.label, 3);
    }

    public IconStrokeEditItemBinding(DataBindingComponent bindingComponent, View root, ImageView frame, ImageView icon, TextView label) {
        super(root, bindingComponent);
        this.frame = frame;
        this.icon = icon;
        this.label = label;
    }
}
