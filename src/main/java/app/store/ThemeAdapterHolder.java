/*
 * RecyclerView holder whose RadioButtonBinding is stored in adapter after construction, not by the
 * constructor.
 */
package app.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RadioButtonBinding;

public final class ThemeAdapterHolder extends RecyclerView.ViewHolder {
    public RadioButtonBinding adapter;

    public ThemeAdapterHolder(final View view) {
        super(view);
    }
}
