package movement;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMovementListener;

/** The moves a swipe list allows (kind 17: the flip widget's vertical list, dragged up and down, swiped sideways). */
public final class ItemMovementListener implements OnItemMovementListener {
    public final int kind;

    public ItemMovementListener(int kind) {
        this.kind = kind;
    }

    @Override
    public int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return UP | DOWN;
    }

    @Override
    public int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return LEFT | RIGHT;
    }
}
