/*
 * Drives drag reordering of the card manager's list. ItemTouchHelper asks getMovementFlags which
 * gestures are allowed, then calls onMove as a drag crosses another row.
 */
package card;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.search.CardManager;

import java.util.Collections;

/** Lets the card manager's cards be dragged up and down to change their order; they are not swiped away. */
public final class CardTouchCallback extends ItemTouchHelper.Callback {
    private final CardManager manager;

    public CardTouchCallback(CardManager manager) {
        this.manager = manager;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only up and down drags are allowed. The swipe flags are 0, so the helper never swipes a
        // card away.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int a = from.getAdapterPosition(), b = to.getAdapterPosition();
        // Swapping manager.cards before notifying the adapter keeps the list and the rows it draws
        // in the same order.
        Collections.swap(manager.cards, a, b);
        manager.cardAdapter.notifyItemMoved(a, b);
        // Returning true tells the helper the move was carried out.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
