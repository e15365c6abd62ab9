/*
 * RecyclerView row holder with no fields of its own, for rows that only show their inflated view.
 */
package live.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
