package drawer

/** One group of the navigation drawer list; [bindingData] is the item the group row shows. */
class DrawerListItem(val bindingData: Any)
