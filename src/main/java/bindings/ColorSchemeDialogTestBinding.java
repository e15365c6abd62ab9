/*
 * Binding for the colour scheme test dialog, without view fields. Its six color_scheme ids are
 * reachable only through the static index map.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;
import com.welrovan.os14.launcher.R;

/** Views of color_scheme_dialog_test_layout (colour scheme test dialog). */
public class ColorSchemeDialogTestBinding extends DirtyFlagBinding {
    /**
     * Maps color_scheme_1 through color_scheme_6 to indices 1 to 6 in the same order, set once in
     * the static block. An id that is not present reads back as 0.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.color_scheme_1, 1);
        viewsWithIds.put(R.id.color_scheme_2, 2);
        viewsWithIds.put(R.id.color_scheme_3, 3);
        viewsWithIds.put(R.id.color_scheme_4, 4);
        viewsWithIds.put(R.id.color_scheme_5, 5);
        viewsWithIds.put(R.id.color_scheme_6, 6);
    }

    public ColorSchemeDialogTestBinding(int localFieldCount, View root, Object bindingComponent) {
        super(root, bindingComponent);
    }
}
