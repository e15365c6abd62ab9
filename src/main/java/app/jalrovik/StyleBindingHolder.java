/*
 * RecyclerView row holder built from an IconLabelBinding. The binding's root becomes the item
 * view, and the binding stays reachable for binding.
 */
package app.jalrovik;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.IconLabelBinding;

public final class StyleBindingHolder extends RecyclerView.ViewHolder {
    public final IconLabelBinding binding;

    public StyleBindingHolder(IconLabelBinding iconLabelBinding) {
        super(iconLabelBinding.getRoot());
        this.binding = iconLabelBinding;
    }
}
