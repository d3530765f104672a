/*
 * Holds a progress value that starts at 0, plus channels for messages, errors and logout that
 * screens observe.
 */
package app.auth.flow;

import app.resources4.HomeViewModel;
import app.resources4.SingleLiveEvent;
import binding.ObservableValue;

public final class SessionViewModel extends HomeViewModel {
    public final ObservableValue progress = new ObservableValue(0);

    public final SingleLiveEvent messageEvents2 = new SingleLiveEvent();

    /**
     * Points at the same object as messageEvents2, so values sent through either field reach the
     * same observers.
     */
    public final SingleLiveEvent messageEventsAlias = messageEvents2;

    public final SingleLiveEvent errorEvents = new SingleLiveEvent();

    /**
     * Same object as errorEvents, so both names reach one set of observers.
     */
    public final SingleLiveEvent errorEventsAlias = errorEvents;

    /** Sent when the session ends; screens that observe it close. */
    public final SingleLiveEvent<String> logoutEvents = new SingleLiveEvent<>();

    public SingleLiveEvent<String> getLogoutEvents() {
        return logoutEvents;
    }
}
