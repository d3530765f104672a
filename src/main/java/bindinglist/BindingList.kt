package bindinglist

import drawer.DrawerListItem

/** The groups of an expandable navigation list, in display order. */
class BindingList(items: Collection<DrawerListItem> = emptyList()) : ArrayList<DrawerListItem>(items)
