// Stand-in for com.yanzhenjie recyclerview-swipe: the served 1.1.4 is built on the old support RecyclerView, so this
// is a working replacement on androidx RecyclerView (long-press or direct drag, swipe, move/dismiss listeners).
package com.yanzhenjie.recyclerview.swipe.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Says which directions an item may be dragged and swiped (INVALID: not at all). */
public interface OnItemMovementListener {
    int INVALID = 0;
    int LEFT = ItemTouchHelper.LEFT;
    int UP = ItemTouchHelper.UP;
    int RIGHT = ItemTouchHelper.RIGHT;
    int DOWN = ItemTouchHelper.DOWN;

    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
