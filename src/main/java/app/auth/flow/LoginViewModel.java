/*
 * Gathers the event channels a login screen observes: navigation, toasts, dialogs, clearing the
 * PIN, a blocked user and an incorrect PIN. Each channel is a separate SingleLiveEvent.
 */
package app.auth.flow;

import androidx.lifecycle.Transformations;

import app.resources4.SingleLiveEvent;
import app.resources4.HomeViewModel;
import app.settings.ViewModelFunctionAdapter;

public class LoginViewModel extends HomeViewModel {

    public final SingleLiveEvent navigationEvents3 = new SingleLiveEvent();
    public final SingleLiveEvent toastEvents3 = new SingleLiveEvent();
    public final SingleLiveEvent dialogEvents = new SingleLiveEvent();
    /** Clears the entered PIN after a failed check. */
    public final SingleLiveEvent<Object> clearPinEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> userBlockedEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> incorrectPinEvent = new SingleLiveEvent<>();

    /**
     * Transformations.map applies the ViewModelFunctionAdapter, bound to this view model, to each
     * value the new SingleLiveEvent emits.
     */
    public LoginViewModel() {
        Transformations.map(new SingleLiveEvent(), new ViewModelFunctionAdapter(this, 16));
    }

}
