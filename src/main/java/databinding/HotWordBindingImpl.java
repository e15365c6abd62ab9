/*
 * Keeps a static table of four of the hot_word layout's view ids with their slot numbers and hands
 * the views it is given unchanged to HotWordBinding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

public final class HotWordBindingImpl extends HotWordBinding {
    /**
     * The slots run from 1 to 4: title 1, refresh 2, icon 3, list 4. The outer layout field has no
     * id entry in this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hot_word_list, 4);
        sViewsWithIds.put(R.id.hot_word_icon, 3);
        sViewsWithIds.put(R.id.hot_word_refresh, 2);
        sViewsWithIds.put(R.id.hot_word_title, 1);
    }

    public HotWordBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView hotWordList, LinearLayout layout, ImageView hotWordIcon, ImageButton refreshButton, FrameLayout titleLayout) {
        super(bindingComponent, root, hotWordList, layout, hotWordIcon, refreshButton, titleLayout);
    }
}
