// Stand-in for com.yanzhenjie recyclerview-swipe's SwipeMenuView (the served 1.1.4 is built on the old support
// RecyclerView): the strip of menu buttons behind a swiped item; its button clicks go through
// app.theme.util.ActionClickListener (kind 12) to mItemClickListener while the menu is open.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuView extends LinearLayout {
    public RecyclerView.ViewHolder mAdapterVIewHolder;
    public SwipeSwitch mSwipeSwitch;
    public OnSwipeMenuItemClickListener mItemClickListener;
    /** Which side the menu is on (left or right of the item). */
    public int mDirection;

    public SwipeMenuView(Context context) {
        super(context);
    }
}
