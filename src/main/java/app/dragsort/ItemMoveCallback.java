package app.dragsort;

import androidx.recyclerview.widget.RecyclerView;

/** Hears a list item dragged onto another (true when the move was taken) or swiped away. */
public interface ItemMoveCallback {
    boolean onItemMove(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to);

    void onItemDismiss(RecyclerView.ViewHolder viewHolder);
}
