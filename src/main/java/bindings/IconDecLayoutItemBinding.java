/*
 * Binding for a block of icon decorations in two rows. The row layouts are fields, and every
 * decoration view appears only in the static id-to-index map.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.welrovan.os14.launcher.R;

/** Views of icon_dec_layout_item (two rows of four decorations). */
public class IconDecLayoutItemBinding extends DirtyFlagBinding {
    /**
     * Indices come in blocks of five, a row followed by its four decorations: first_row is 1 with
     * icon_dec_2 to icon_dec_5, and second_row is 6 with icon_dec_7 to icon_dec_10.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public static final int layoutId = R.layout.icon_dec_layout_item;
    public final ConstraintLayout firstRow;
    public final ConstraintLayout secondRow;

    static {
        viewsWithIds.put(R.id.first_row, 1);
        viewsWithIds.put(R.id.icon_dec_2, 2);
        viewsWithIds.put(R.id.icon_dec_3, 3);
        viewsWithIds.put(R.id.icon_dec_4, 4);
        viewsWithIds.put(R.id.icon_dec_5, 5);
        viewsWithIds.put(R.id.second_row, 6);
        viewsWithIds.put(R.id.icon_dec_7, 7);
        viewsWithIds.put(R.id.icon_dec_8, 8);
        viewsWithIds.put(R.id.icon_dec_9, 9);
        viewsWithIds.put(R.id.icon_dec_10, 10);
    }

    /**
     * Rows are passed top row first and stored as given.
     */
    public IconDecLayoutItemBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout firstRow, ConstraintLayout secondRow) {
        super(root, bindingComponent);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
    }
}
