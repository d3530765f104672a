package app.core.shared.common.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.shared.common.listeners.CardEventListener;

import butterknife.ButterKnife;

/**
 * A view holder of a card list. Subclasses fill their views from the card's item in bind. Their
 * bound views are found (ButterKnife) before a subclass's constructor goes on. The holder is the
 * click listener of the views it hands itself to; a click goes to cardListener.
 */
public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final View rootView;
    public final View parentView;
    /** The view a holder makes clickable as a whole: the card's root. */
    public final View clickableView;
    /** Set by CardAdapter when it binds the card. */
    public CardEventListener cardListener;
    /** The card's item, as CardAdapter last bound it. */
    public Object item;

    public CardViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        parentView = itemView;
        clickableView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bind(Object data) {
    }

    public int currentPosition() {
        return getAdapterPosition();
    }

    @Override
    public void onClick(View view) {
        if (cardListener != null) {
            cardListener.onCardAction(this, view);
        }
    }
}
