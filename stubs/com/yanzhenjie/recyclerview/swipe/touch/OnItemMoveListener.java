// Stand-in for com.yanzhenjie recyclerview-swipe: the served 1.1.4 is built on the old support RecyclerView, so this
// is a working replacement on androidx RecyclerView (long-press or direct drag, swipe, move/dismiss listeners).
package com.yanzhenjie.recyclerview.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMoveListener {
    /** An item is dragged over another; true if it was moved. */
    boolean onItemMove(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to);

    /** An item was swiped away. */
    void onItemDismiss(RecyclerView.ViewHolder viewHolder);
}
