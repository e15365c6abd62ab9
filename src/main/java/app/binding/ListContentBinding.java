/*
 * Wraps the one recycler view of its layout, stored once in the constructor, and offers an inflate
 * method that delegates to DataBindingUtil.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;
    public static final int fieldCount = 0;

    public ListContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(0, (root), (bindingComponent));
        this.recyclerView = recyclerView;
    }

    /** Inflates lib_image_select_container through the data-binding mapper. */
    public static ListContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the binding is returned after its root view has already been
        // added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galnerel.edit.studio.R.layout.lib_image_select_container, root, attachToRoot);
    }
}
