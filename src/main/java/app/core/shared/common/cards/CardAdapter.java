/*
 * Turns each card of the item list into a view holder created by reflection from the class mapped
 * to the card's kind, with a plain CardViewHolder as the fallback. The view type is the kind's
 * ordinal, so onCreateViewHolder maps it back to a kind through values(). dismiss and reset share
 * one remembered card and position, so a second dismiss before reset replaces the first. Callers
 * that change items in place must call the notify methods, while setItems redraws everything.
 */
package app.core.shared.common.cards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.core.shared.common.home.section.HomeSection;
import app.core.shared.common.listeners.CardEventListener;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * Shows the cards of an ItemList. Each card kind is drawn by the view holder class the section
 * config names for it; clicks go to cardListener. A swiped-away card is kept until the next swipe
 * so that reset can bring it back.
 */
public class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {
    public ItemList items;
    public final Map<HomeSection.GridItemKind, Class<? extends CardViewHolder>> viewHolders;
    public CardEventListener cardListener;
    private CardItem2 dismissedCard;
    private int dismissedPosition = -1;

    public CardAdapter(ItemList items, Map<HomeSection.GridItemKind, Class<? extends CardViewHolder>> viewHolders) {
        this.items = items;
        this.viewHolders = viewHolders;
    }

    public void setItems(ItemList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void notifyInserted(int position) {
        notifyItemInserted(position);
    }

    public void notifyRemoved(int position) {
        notifyItemRemoved(position);
    }

    public void notifyChanged(int position) {
        notifyItemChanged(position);
    }

    /**
     * Removes the swiped card and remembers it for reset.
     */
    public void dismiss(int position) {
        // Out-of-range positions, such as -1 from a holder that is no longer in the list, are
        // ignored and nothing is remembered.
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        dismissedCard = items.remove(position);
        dismissedPosition = position;
        notifyItemRemoved(position);
    }

    /**
     * Puts the last swiped-away card back where it was.
     */
    public void reset() {
        if (dismissedCard == null || items == null) {
            return;
        }
        // The list may have shrunk since the swipe: a card dismissed at 5 with 3 cards now left
        // goes back at 3, the end.
        int position = Math.min(dismissedPosition, items.size());
        items.add(position, dismissedCard);
        dismissedCard = null;
        dismissedPosition = -1;
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The ordinal of the card's kind, or -1 for a kind HomeSection does not know.
     */
    @Override
    public int getItemViewType(int position) {
        // A null or unknown cardType gives -1, which onCreateViewHolder turns into a plain holder.
        HomeSection.GridItemKind kind = HomeSection.GridItemKind.getItemViewType(items.get(position).cardType);
        return kind == null ? -1 : kind.ordinal();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout itemView = new FrameLayout(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A negative type, or a kind with no class mapped, falls through to the plain holder
        // below.
        Class<? extends CardViewHolder> holderClass = viewType < 0 || viewHolders == null ? null
                : viewHolders.get(HomeSection.GridItemKind.values()[viewType]);
        if (holderClass != null) {
            try {
                // Each mapped holder class needs a public constructor that takes a single View,
                // otherwise creation fails with IllegalStateException.
                Constructor<? extends CardViewHolder> constructor = holderClass.getConstructor(View.class);
                return constructor.newInstance(itemView);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
            }
        }
        return new CardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, int position) {
        // Set before bind so that a holder can read its item and pass clicks on while binding.
        holder.cardListener = cardListener;
        holder.item = items.get(position).item;
        holder.bind(items.get(position).item);
        // A new listener is set on each bind; it reads the adapter's cardListener only when
        // clicked, so a later change of that listener still applies.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardListener != null) {
                    cardListener.onCardAction(holder, view);
                }
            }
        });
    }
}
