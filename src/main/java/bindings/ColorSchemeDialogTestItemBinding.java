/*
 * Binding for one row of the colour scheme test dialog. It has no view fields; its two ids are
 * listed only in the static map.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;
import com.welrovan.os14.launcher.R;

/** Views of color_scheme_dialog_test_layout_item (one row of the colour scheme test dialog). */
public class ColorSchemeDialogTestItemBinding extends DirtyFlagBinding {
    /**
     * color_scheme_item_1 maps to 1 and color_scheme_item_2 to 2. Any other id reads back as
     * SparseIntArray's default 0.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.color_scheme_item_1, 1);
        viewsWithIds.put(R.id.color_scheme_item_2, 2);
    }

    public ColorSchemeDialogTestItemBinding(int localFieldCount, View root, Object bindingComponent) {
        super(root, bindingComponent);
    }
}
