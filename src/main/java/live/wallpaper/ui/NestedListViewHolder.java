/*
 * RecyclerView row holder with a header view and a nested TopLikeRecyclerView list; both start
 * null and are assigned by the code that builds it.
 */
package live.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.wallpaper.TopLikeRecyclerView;

public final class NestedListViewHolder extends RecyclerView.ViewHolder {

    public View headerView;
    public TopLikeRecyclerView list;
    
    public NestedListViewHolder(View view) {
		super(view);
	}
}
