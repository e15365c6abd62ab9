/*
 * RecyclerView holder that carries one DownloadButtonBinding, set after construction, for its
 * row's content.
 */
package app.store.theme;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.DownloadButtonBinding;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public DownloadButtonBinding contentView;
    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}
