/*
 * Abstract binding that keeps a plain View and a RecyclerView in final fields. The constructor
 * hands the root view and binding component to ViewDataBinding first, then assigns both views as
 * given.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerPanelBinding extends ViewDataBinding {

    public final View headerView;

    public final RecyclerView recyclerView;

    public RecyclerPanelBinding(DataBindingComponent __bindingComponent, View __root, View headerView, RecyclerView recyclerView) {
        super(0, __root, __bindingComponent);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
    }

}
