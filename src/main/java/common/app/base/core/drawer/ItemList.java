package common.app.base.core.drawer;

import java.util.ArrayList;

import drawer.DrawerListItem;

/**
 * The entries of the navigation drawer, in display order.
 */
public class ItemList extends ArrayList<DrawerListItem> {
}
