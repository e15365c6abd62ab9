package com.welrovan.os14.widget.flip;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The pages of a flip widget: each position is its own view type and shows that prebuilt page view (the add page last). */
public final class FlipPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FlipWidgetView widget;

    public FlipPagerAdapter(FlipWidgetView widget) {
        this.widget = widget;
    }

    @Override
    public int getItemCount() {
        return widget.pageViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View page = widget.pageViews.get(viewType);
        page.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        return new ItemViewHolder(page);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
