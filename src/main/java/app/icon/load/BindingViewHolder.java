/*
 * Wraps the root view of a seekbar-and-text binding as one RecyclerView row, and keeps both the
 * binding and its IconConfigAdapter so row code can reach either.
 */
package app.icon.load;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SeekbarTextBindingBase;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final SeekbarTextBindingBase binding;
    public final IconConfigAdapter adapter;

    public BindingViewHolder(IconConfigAdapter adapter, SeekbarTextBindingBase binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
