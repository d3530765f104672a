package app.core.shared.common.cards.callbacks;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.core.shared.common.cards.CardAdapter;

/**
 * Lets the user swipe a card away sideways; cards cannot be dragged. Swipes are started by the
 * screen (ItemTouchHelper.startSwipe), not by touch.
 */
public class CardItemTouchCallback extends ItemTouchHelper.SimpleCallback {
    public final CardAdapter adapter;

    public CardItemTouchCallback(CardAdapter adapter) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.dismiss(viewHolder.getAdapterPosition());
    }
}
