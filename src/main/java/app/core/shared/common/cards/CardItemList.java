package app.core.shared.common.cards;

import java.util.List;

/**
 * A card list kept in the order of a priority list of card sources (see CardPriorityTypes).
 */
public class CardItemList extends ItemList {
    public final List<String> ordering;

    public CardItemList(List<String> ordering) {
        this.ordering = ordering;
    }

    /**
     * Inserts the card after every card whose source ranks the same or earlier, and returns its
     * position. A card whose source is not in the priority list is not added, and -1 is returned.
     */
    public int addSorted(CardItem2 cardItem) {
        int rank = ordering.indexOf(cardItem.source);
        if (rank < 0) {
            return -1;
        }
        int position = 0;
        for (int i = 0; i < size(); i++) {
            if (ordering.indexOf(get(i).source) <= rank) {
                position = i + 1;
            }
        }
        add(position, cardItem);
        return position;
    }
}
