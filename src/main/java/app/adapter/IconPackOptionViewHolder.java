/*
 * Holder for one icon pack tile; binding is assigned right after construction in
 * IconPackOptionAdapter.onCreateViewHolder and provides the name and icon views.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.IconPackEditItemBinding;

public final class IconPackOptionViewHolder extends RecyclerView.ViewHolder {
    public IconPackEditItemBinding binding;

    public IconPackOptionViewHolder(View view) {
        super(view);
    }
}
