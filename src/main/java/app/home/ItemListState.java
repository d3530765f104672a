package app.home;

import app.resources4.OnBoardingEvent;

import java.util.List;

public final class ItemListState extends OnBoardingEvent {
    /**
     * Public and mutable, and null until assigned.
     */
    public List items;
}
