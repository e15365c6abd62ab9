/*
 * Keeps a static table of the layout's two view ids with their slot numbers and passes the views
 * it is given unchanged to CardManagerBinding.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

public final class CardManagerBindingImpl extends CardManagerBinding {
    /**
     * Filled once when the class loads: the toolbar id maps to slot 1 and the card_list id to slot
     * 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_list, 2);
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public CardManagerBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, recyclerView, toolbar);
    }
}
