/*
 * RecyclerView row holder built from an ImageQuadBindingBase. The binding's root becomes the item
 * view, and the binding stays reachable for filling the row.
 */
package app.jalrovik;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageQuadBindingBase;

public final class KeyBindingHolder extends RecyclerView.ViewHolder {
    public final ImageQuadBindingBase binding;

    public KeyBindingHolder(ImageQuadBindingBase imageQuadBinding) {
        super(imageQuadBinding.getRoot());
        this.binding = imageQuadBinding;
    }
}
