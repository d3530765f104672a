package app.core.shared.common.home.section;

import app.core.shared.common.cards.CardViewHolder;

import java.util.EnumMap;
import java.util.Map;

/**
 * The kinds of cards and grid items shown on the home screens.
 */
public class HomeSection {

    /**
     * The view holder class that draws each card kind on the home screens; a kind without one is
     * drawn as an empty card.
     */
    public static final Map<GridItemKind, Class<? extends CardViewHolder>> SECTION_CONFIG = new EnumMap<>(GridItemKind.class);

    public enum GridItemKind {
        BANNER,
        GRID_ITEM,
        CARD_QUCIK_ACTION,
        CARD_ACCOUNT,
        CARD_PRODUCTS,
        MAIN_CARD_ACCOUNTS_LIST,
        AM_CARD_NONREG,
        AM_MULTI_CARD,
        BANK_CARD_NONREG,
        BANK_MULTI_CARD,
        FOOTER_HOME,
        MANAGE_SERVICE,
        TRANSACTION_HISTORY,
        IMT_TRANSACTION_HISTORY,
        SI_TRANSACTION_HISTORY;

        /**
         * The kind with this name, ignoring case; null for an empty or unknown name.
         */
        public static GridItemKind getItemViewType(String name) {
            if (name == null) {
                return null;
            }
            for (GridItemKind kind : values()) {
                if (kind.name().equalsIgnoreCase(name)) {
                    return kind;
                }
            }
            return null;
        }
    }
}
