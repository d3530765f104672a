package app.core.shared.common.listeners;

import android.view.View;

import app.core.shared.common.cards.CardViewHolder;

/**
 * Receives clicks on the views of a card.
 */
public interface CardEventListener {
    void onCardAction(CardViewHolder cardViewHolder, View view);
}
