package app.main.core.base.navigation;

import org.json.JSONArray;

/**
 * A named place a home card can be shown in, as listed in the card's "navigators" array. A card
 * that lists no navigators is shown everywhere.
 */
public class Navigator {
    public final String name;

    public Navigator(String name) {
        this.name = name;
    }

    /**
     * One navigator per non-null entry of the array; null for a null array.
     */
    public static Navigator[] getNavigators(JSONArray array) {
        if (array == null) {
            return null;
        }
        java.util.ArrayList<Navigator> navigators = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            if (!array.isNull(i)) {
                navigators.add(new Navigator(array.optString(i)));
            }
        }
        return navigators.toArray(new Navigator[0]);
    }

    /**
     * True when the card's navigators are absent or empty, or one of them has this navigator's
     * name (ignoring case).
     */
    public boolean isAvailable(Navigator[] navigators) {
        if (navigators == null || navigators.length == 0) {
            return true;
        }
        for (Navigator navigator : navigators) {
            if (navigator != null && navigator.name != null && navigator.name.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }
}
