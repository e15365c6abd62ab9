/*
 * Stores one recycler view reference as a public final field, assigned once in the constructor. No
 * inflate helper is declared here.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;
    public static final int fieldCount = 0;

    public RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(0, (root), (bindingComponent));
        this.recyclerView = recyclerView;
    }
}
