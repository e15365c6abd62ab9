/*
 * Holds one page of a paged grid; ThemeGridAdapter sets recyclerView to the inflated page root.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridPageViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public GridPageViewHolder(View view) {
        super(view);
    }
}
