package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a single RecyclerView. The 0 passed to super matches fieldCount.
 */
public abstract class ListContentBinding extends y0.k_2 {

    public final RecyclerView recyclerView;
    public static final int fieldCount = 0;

    public ListContentBinding(y0.d_2 bindingComponent, View root, RecyclerView recyclerView) {
        super(0, (root), (bindingComponent));
        this.recyclerView = recyclerView;
    }
}
