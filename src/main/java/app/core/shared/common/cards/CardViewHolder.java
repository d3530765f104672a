package app.core.shared.common.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder of a card list. Subclasses fill their views from the card's item in bind.
 */
public class CardViewHolder extends RecyclerView.ViewHolder {

    public CardViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Object data) {
    }
}
