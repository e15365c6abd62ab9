package app.store.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binder.DataBinder;

/**
 * Card holder; binding starts null and is assigned after construction.
 */
public final class ThemeViewHolder extends RecyclerView.ViewHolder {

    public DataBinder binding;

    public ThemeViewHolder(View view) {
        super(view);
    }
}
