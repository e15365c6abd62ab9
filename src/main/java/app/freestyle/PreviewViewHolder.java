/*
 * Holds a tile's preview ImageView, which FreeStyleAdapter.onCreateViewHolder assigns after
 * construction.
 */
package app.freestyle;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public ImageView preview;

    public PreviewViewHolder(View itemView) {
        super(itemView);
    }
}
