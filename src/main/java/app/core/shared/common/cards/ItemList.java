package app.core.shared.common.cards;

import java.util.ArrayList;

/**
 * The cards shown by a card adapter, in display order.
 */
public class ItemList extends ArrayList<CardItem2> {
}
