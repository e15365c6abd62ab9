/*
 * Holds the single recycler view of a list layout as a final field. Unlike the other bindings it
 * declares no fieldCount and no inflate helper.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;

    public ListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(0, (root), (bindingComponent));
        this.recyclerView = recyclerView;
    }
}
