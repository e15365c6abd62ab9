/*
 * Holder with two public slots, a RecyclerView and a PageIndicator, which stay null until assigned
 * after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.widget.PageIndicator;

public final class PageIndicatorViewHolder extends RecyclerView.ViewHolder {
    public PageIndicator pageIndicator;
    public RecyclerView recyclerView;

    public PageIndicatorViewHolder(View view) {
        super(view);
    }
}
