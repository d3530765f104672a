/*
 * Exposes a single event channel, events, for a progress screen to observe.
 */
package app.auth.flow;

import app.resources4.HomeViewModel;
import app.resources4.SingleLiveEvent;

public final class ProgressViewModel extends HomeViewModel {

    public final SingleLiveEvent events = new SingleLiveEvent<>();

}
