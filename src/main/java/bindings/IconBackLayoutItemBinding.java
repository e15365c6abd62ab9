/*
 * Binding for a block of icon backs laid out in three groups. It keeps the three group layouts as
 * fields, while the individual icon back views are listed only in the static index map.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.welrovan.os14.launcher.R;

/** Views of icon_back_layout_item (three rows of four icon backs). */
public class IconBackLayoutItemBinding extends DirtyFlagBinding {
    /**
     * Indices run from 1 to 15 in blocks of five: a group id comes first and its four icon backs
     * follow. So first_group is 1 with backs 2 to 5, second_group is 6 with backs 7 to 10, and
     * third_group is 11 with backs 12 to 15.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ConstraintLayout firstGroup;
    public final ConstraintLayout secondGroup;
    public final ConstraintLayout thirdGroup;

    static {
        viewsWithIds.put(R.id.first_group, 1);
        viewsWithIds.put(R.id.icon_back_2, 2);
        viewsWithIds.put(R.id.icon_back_3, 3);
        viewsWithIds.put(R.id.icon_back_4, 4);
        viewsWithIds.put(R.id.icon_back_5, 5);
        viewsWithIds.put(R.id.second_group, 6);
        viewsWithIds.put(R.id.icon_back_7, 7);
        viewsWithIds.put(R.id.icon_back_8, 8);
        viewsWithIds.put(R.id.icon_back_9, 9);
        viewsWithIds.put(R.id.icon_back_10, 10);
        viewsWithIds.put(R.id.third_group, 11);
        viewsWithIds.put(R.id.icon_back_12, 12);
        viewsWithIds.put(R.id.icon_back_13, 13);
        viewsWithIds.put(R.id.icon_back_14, 14);
        viewsWithIds.put(R.id.icon_back_15, 15);
    }

    /**
     * Takes the three groups in first, second, third order; the icon back views are not passed in
     * and stay reachable only by id.
     */
    public IconBackLayoutItemBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout firstGroup, ConstraintLayout secondGroup, ConstraintLayout thirdGroup) {
        super(root, bindingComponent);
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
    }
}
