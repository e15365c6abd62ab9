package app.icon.load;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemBinding;

/**
 * The binding's root becomes the item view; the holder also keeps its owning adapter.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;
    public final BindingAdapter adapter;

    public BindingViewHolder(BindingAdapter adapter, ItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
