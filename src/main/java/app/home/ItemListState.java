package app.home;

import app.resources4.HomeViewModel;
import app.resources4.SingleLiveEvent;

import java.util.List;

public final class ItemListState extends HomeViewModel {
    /**
     * Public and mutable, and null until assigned.
     */
    public List items;

    /** A tapped item of the list, for the hosting screen to act on. */
    public final SingleLiveEvent<Object> itemEvent = new SingleLiveEvent<>();
}
