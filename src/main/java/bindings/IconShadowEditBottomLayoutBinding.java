/*
 * Binding for the icon shadow settings panel. It has no view fields, so all twenty-two of its
 * views are reachable only by id through the static index map.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;
import com.welrovan.os14.launcher.R;

/** Views of icon_shadow_edit_bottom_layout (icon shadow settings). */
public class IconShadowEditBottomLayoutBinding extends DirtyFlagBinding {
    /**
     * Maps icon_shadow_1 through icon_shadow_22 to indices 1 to 22 in the same order, filled once
     * when the class loads. Because numbering starts at 1, a get for an id outside this list
     * returns SparseIntArray's default 0.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.icon_shadow_1, 1);
        viewsWithIds.put(R.id.icon_shadow_2, 2);
        viewsWithIds.put(R.id.icon_shadow_3, 3);
        viewsWithIds.put(R.id.icon_shadow_4, 4);
        viewsWithIds.put(R.id.icon_shadow_5, 5);
        viewsWithIds.put(R.id.icon_shadow_6, 6);
        viewsWithIds.put(R.id.icon_shadow_7, 7);
        viewsWithIds.put(R.id.icon_shadow_8, 8);
        viewsWithIds.put(R.id.icon_shadow_9, 9);
        viewsWithIds.put(R.id.icon_shadow_10, 10);
        viewsWithIds.put(R.id.icon_shadow_11, 11);
        viewsWithIds.put(R.id.icon_shadow_12, 12);
        viewsWithIds.put(R.id.icon_shadow_13, 13);
        viewsWithIds.put(R.id.icon_shadow_14, 14);
        viewsWithIds.put(R.id.icon_shadow_15, 15);
        viewsWithIds.put(R.id.icon_shadow_16, 16);
        viewsWithIds.put(R.id.icon_shadow_17, 17);
        viewsWithIds.put(R.id.icon_shadow_18, 18);
        viewsWithIds.put(R.id.icon_shadow_19, 19);
        viewsWithIds.put(R.id.icon_shadow_20, 20);
        viewsWithIds.put(R.id.icon_shadow_21, 21);
        viewsWithIds.put(R.id.icon_shadow_22, 22);
    }

    public IconShadowEditBottomLayoutBinding(int localFieldCount, View root, Object bindingComponent) {
        super(root, bindingComponent);
    }
}
