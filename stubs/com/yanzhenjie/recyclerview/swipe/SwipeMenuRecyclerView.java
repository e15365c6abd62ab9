// Stand-in for com.yanzhenjie recyclerview-swipe: the served 1.1.4 is built on the old support RecyclerView, so this
// is a working replacement on androidx RecyclerView (long-press or direct drag, swipe, move/dismiss listeners).
package com.yanzhenjie.recyclerview.swipe;

import static androidx.recyclerview.widget.ItemTouchHelper.DOWN;
import static androidx.recyclerview.widget.ItemTouchHelper.LEFT;
import static androidx.recyclerview.widget.ItemTouchHelper.RIGHT;
import static androidx.recyclerview.widget.ItemTouchHelper.UP;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMovementListener;

/**
 * Unlike the library's SwipeMenuRecyclerView, this stub builds no swipe menus behind items: it has
 * no menu creator and no menu-item click listener setter, so an item can only be dragged or swiped
 * away through the attached ItemTouchHelper.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    private OnItemMoveListener moveListener;
    private OnItemMovementListener movementListener;
    private boolean longPressDrag;
    private boolean itemViewSwipe;
    private boolean touchDragDirect;

    private final ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView rv, ViewHolder holder) {
            if (movementListener != null) {
                return makeMovementFlags(movementListener.onDragFlags(rv, holder), movementListener.onSwipeFlags(rv, holder));
            }
            LayoutManager lm = rv.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                return makeMovementFlags(UP | DOWN | LEFT | RIGHT, 0);
            }
            boolean vertical = !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == VERTICAL;
            return vertical ? makeMovementFlags(UP | DOWN, LEFT | RIGHT) : makeMovementFlags(LEFT | RIGHT, UP | DOWN);
        }

        @Override
        public boolean onMove(RecyclerView rv, ViewHolder from, ViewHolder to) {
            return moveListener != null && moveListener.onItemMove(from, to);
        }

        @Override
        public void onSwiped(ViewHolder holder, int direction) {
            if (moveListener != null) {
                moveListener.onItemDismiss(holder);
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return longPressDrag;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return itemViewSwipe;
        }
    });

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchHelper.attachToRecyclerView(this);
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        this.moveListener = listener;
    }

    public void setOnItemMovementListener(OnItemMovementListener listener) {
        this.movementListener = listener;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        this.longPressDrag = enabled;
    }

    public void setItemViewSwipeEnabled(boolean enabled) {
        this.itemViewSwipe = enabled;
    }

    /** When on, a touch on an item starts its drag at once, without the long press. */
    public void setTouchDragDirect(boolean direct) {
        this.touchDragDirect = direct;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (touchDragDirect && e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View child = findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                touchHelper.startDrag(getChildViewHolder(child));
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
