/*
 * Holds the data binding for one page, set by IconAdapter.onCreateViewHolder and read when its
 * rows are bound.
 */
package app.iconpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.IconDecLayoutItemBinding;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public IconDecLayoutItemBinding binding;


    public IconViewHolder(View view) {
        super(view);
    }

}
