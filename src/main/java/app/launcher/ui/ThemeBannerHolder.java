/*
 * RecyclerView holder that only keeps a PreviewImageBindingBase, which is assigned after
 * construction.
 */
package app.launcher.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.PreviewImageBindingBase;

public final class ThemeBannerHolder extends RecyclerView.ViewHolder {
    public PreviewImageBindingBase binding;

    public ThemeBannerHolder(View view) {
        super(view);
    }
}
