// Stand-in for com.yanzhenjie recyclerview-swipe's SwipeMenuAdapter (the served 1.1.4 is built on the old support
// RecyclerView): the item's content view is made by onCreateContentView and wrapped by onCompatCreateViewHolder.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeMenuAdapter extends RecyclerView.Adapter {
    public abstract View onCreateContentView(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCompatCreateViewHolder(View contentView);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCompatCreateViewHolder(onCreateContentView(parent));
    }
}
