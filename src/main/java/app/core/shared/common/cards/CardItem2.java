package app.core.shared.common.cards;

/**
 * One card of a card list: its kind (a HomeSection.GridItemKind name), the key that tells cards of
 * one kind apart, the source group that decides its place in a CardItemList, and the data shown.
 * The key starts out as the kind name.
 */
public class CardItem2<T> {
    public String cardType;
    public String cardKey;
    public String source;
    public T item;

    public CardItem2(String cardType, T item) {
        this.cardType = cardType;
        this.cardKey = cardType;
        this.item = item;
    }
}
