/*
 * Builds the search screen binding by walking the inflated view tree once, using an id-to-slot
 * table, and then casting the views found in chosen slots into SearchBinding's fields.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.search.view.ObservableNestedScrollView;
import com.welrovan.os14.launcher.R;

public final class SearchBindingImpl extends SearchBinding {
    /**
     * Maps ids to slots 2 to 13. Some of these (the status and box backgrounds, the divider, the
     * voice button) are found but never stored in a field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /** The module's mapper maps slots 0-13; the result list takes slot 14 here. */
    private static final SparseIntArray sAllViews;

    static {
        sViewsWithIds.put(R.id.search_status_bg, 2);
        sViewsWithIds.put(R.id.search_box_bg, 3);
        sViewsWithIds.put(R.id.search_scroll, 4);
        sViewsWithIds.put(R.id.history_layout, 5);
        sViewsWithIds.put(R.id.card_layout, 6);
        sViewsWithIds.put(R.id.engine_icon, 7);
        sViewsWithIds.put(R.id.search_edit, 8);
        sViewsWithIds.put(R.id.search_divider, 9);
        sViewsWithIds.put(R.id.search_clear, 10);
        sViewsWithIds.put(R.id.search_voice, 11);
        sViewsWithIds.put(R.id.search_back, 12);
        sViewsWithIds.put(R.id.hot_word_layout, 13);
        // Cloned before slot 14 is added, so sViewsWithIds keeps only slots 2 to 13 and only the
        // private copy gains the result list.
        sAllViews = sViewsWithIds.clone();
        sAllViews.put(R.id.result_list, 14);
    }

    /** The module's mapper hands over five of the views; the others are read from the same slots here. */
    public SearchBindingImpl(DataBindingComponent bindingComponent, View root, View divider, FrameLayout frameLayout, RelativeLayout relativeLayout, View statusBg, View boxBg) {
        // mapBindings places each view under root whose id is in sAllViews at its slot in an array
        // of 15. Fifteen is one more than the highest slot, 14, so adding a higher slot means
        // raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 15, null, sAllViews), frameLayout, relativeLayout);
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b, FrameLayout frameLayout, RelativeLayout relativeLayout) {
        // Takes slots 4 to 8, 10, 12, 13 and 14. A view of another type makes its cast throw, and
        // an id absent from the layout leaves its slot null.
        super(bindingComponent, root, frameLayout, relativeLayout, (ObservableNestedScrollView) b[4], (LinearLayout) b[5], (LinearLayout) b[6], (ImageView) b[7], (EditText) b[8], (ImageView) b[10], (ImageView) b[12], (FrameLayout) b[13], (RecyclerView) b[14]);
    }
}
