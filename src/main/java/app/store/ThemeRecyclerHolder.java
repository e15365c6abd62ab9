/*
 * RecyclerView holder carrying a nested RecyclerView, assigned after construction.
 */
package app.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeRecyclerHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public ThemeRecyclerHolder(final View view) {
        super(view);
    }
}
