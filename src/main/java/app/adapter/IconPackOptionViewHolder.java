package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.IconPackOptionBinding;

/**
 * binding is assigned right after construction in IconPackOptionAdapter.onCreateViewHolder.
 */
public final class IconPackOptionViewHolder extends RecyclerView.ViewHolder {
    public IconPackOptionBinding binding;

    public IconPackOptionViewHolder(View view) {
        super(view);
    }
}
