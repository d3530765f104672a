package core.app.base.common.config;

/**
 * The category of a saved favourite as sent by the server. The server's recharge and bill names
 * are mapped onto PREPAID and POSTPAID by the favourites parser.
 */
public enum FavoriteCategory {
    P2P,
    P2M,
    P2B,
    PREPAID,
    POSTPAID,
    UTILITY,
    PAYOTC,
    PREPAID_RECHARGE,
    POSTPAID_BILL,
    PREPAID_BUNDLES,
    UNKNOWN;

    /**
     * The category with this name, ignoring case; UNKNOWN for any other value.
     */
    public static FavoriteCategory get(String name) {
        for (FavoriteCategory category : values()) {
            if (category.name().equalsIgnoreCase(name)) {
                return category;
            }
        }
        return UNKNOWN;
    }
}
