package toolbox.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tabs.TabItem;

public final class TabViewHolder extends RecyclerView.ViewHolder {
    public TabItem tabItem;

    /**
     * tabItem stays null here and is assigned after construction.
     */
    public TabViewHolder(View view) {
        super(view);
    }
}
