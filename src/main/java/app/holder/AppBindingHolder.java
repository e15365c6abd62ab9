/*
 * A RecyclerView holder whose item view is the binding's root; it keeps that binding and the given
 * IconAdapter in public final fields.
 */
package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageBindingBase;

public final class AppBindingHolder extends RecyclerView.ViewHolder {
    public final IconAdapter insetsListener;
    public final ImageBindingBase binding;

    public AppBindingHolder(IconAdapter iconAdapter, ImageBindingBase binding) {
        super(binding.getRoot());
        this.insetsListener = iconAdapter;
        this.binding = binding;
    }
}
