/*
 * RecyclerView row holder whose theme item binding field is left null by the constructor until
 * something assigns it.
 */
package toolbox.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ToolboxThemeItemBinding;

public final class TabViewHolder extends RecyclerView.ViewHolder {
    public ToolboxThemeItemBinding tabItem;

    public TabViewHolder(View view) {
        super(view);
    }
}
