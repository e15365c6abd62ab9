/*
 * Holds a LinearLayout row and a RecyclerView in final fields. Unlike the other bases, the
 * constructor takes the root first and the binding component last, then passes them to
 * ViewDataBinding with a count of 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerRowBindingBase extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;
    public final LinearLayout rowLayout;

    public RecyclerRowBindingBase(View root_, LinearLayout rowLayout, RecyclerView recyclerView, androidx.databinding.DataBindingComponent bindingComponent) {
        super(0, root_, bindingComponent);
        this.recyclerView = recyclerView;
        this.rowLayout = rowLayout;
    }
}
