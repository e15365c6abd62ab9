/*
 * Binding for the hue and saturation picker layout. It keeps no view fields, only a static map
 * from view ids to indices.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;
import com.welrovan.os14.launcher.R;

/** Views of color_picker_hue_bottom_layout (hue and saturation pickers). */
public class ColorPickerHueBottomBinding extends DirtyFlagBinding {
    /**
     * Filled once when the class loads. Indices start at 1, so SparseIntArray.get returning its
     * default 0 means the id is not listed.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.hue_bottom_1, 1);
        viewsWithIds.put(R.id.hue_bottom_2, 2);
    }

    public ColorPickerHueBottomBinding(int localFieldCount, View root, Object bindingComponent) {
        super(root, bindingComponent);
    }
}
