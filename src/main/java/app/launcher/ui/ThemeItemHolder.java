/*
 * RecyclerView holder that keeps a ProgressRowBindingBase, which is assigned after construction.
 */
package app.launcher.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ProgressRowBindingBase;

public final class ThemeItemHolder extends RecyclerView.ViewHolder {
    public ProgressRowBindingBase binding;

    public ThemeItemHolder(View view) {
        super(view);
    }
}
