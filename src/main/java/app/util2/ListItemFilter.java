/*
 * Abstract contract for narrowing a raw List of items by a query string.
 */
package app.util2;

import java.util.List;

public abstract class ListItemFilter {

    public abstract List filterItems(List items, String query);
}
