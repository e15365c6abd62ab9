/*
 * RecyclerView holder whose ProgressRowBindingBase is assigned to item after construction.
 */
package app.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ProgressRowBindingBase;

public final class ThemeListHolder extends RecyclerView.ViewHolder {
    public ProgressRowBindingBase item;

    public ThemeListHolder(final View view) {
        super(view);
    }
}
