package app.store.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binder.DataBinder;

/**
 * Card holder; binding starts null and is assigned after construction.
 */
public final class LiveWallpaperViewHolder extends RecyclerView.ViewHolder {

    public DataBinder binding;

    public LiveWallpaperViewHolder(View view) {
        super(view);
    }
}
