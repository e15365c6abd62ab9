// Stand-in for com.yanzhenjie recyclerview-swipe's OnSwipeMenuItemClickListener (the served 1.1.4 is built on the
// old support RecyclerView): told which menu button of which item was clicked.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {
    /** closeable: the item's swipe layout (to close the menu); menuPosition: the button's view id. */
    void onItemClick(SwipeSwitch closeable, int adapterPosition, int menuPosition, int direction);
}
