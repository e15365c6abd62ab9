/*
 * Holds an image, a title, a subtitle and a RecyclerView as final fields set once in the
 * constructor, so subclasses expose them directly. The root and binding component go straight to
 * ViewDataBinding with a local field count of 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBindingBase extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;

    public ListItemBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_, ImageView imageView, TextView titleView, RecyclerView recyclerView, TextView subtitleView) {
        super(0, root_, bindingComponent);
        this.imageView = imageView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
    }
}
