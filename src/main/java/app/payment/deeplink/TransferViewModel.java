package app.payment.deeplink;

import androidx.lifecycle.MutableLiveData;

import app.resources4.HomeViewModel;
import app.resources4.SingleLiveEvent;

public final class TransferViewModel extends HomeViewModel {
    public final SingleLiveEvent loadingEvent = new SingleLiveEvent();
    public final SingleLiveEvent successEvent = new SingleLiveEvent();
    public final SingleLiveEvent errorEvent = new SingleLiveEvent();
    public final SingleLiveEvent navigateEvent = new SingleLiveEvent();
    public final SingleLiveEvent dismissEvent = new SingleLiveEvent();
    public final SingleLiveEvent retryEvent = new SingleLiveEvent();
    public final MutableLiveData toastState = new MutableLiveData();
    public final SingleLiveEvent pinPromptEvent = new SingleLiveEvent();
    public final SingleLiveEvent confirmEvent = new SingleLiveEvent();
    public final SingleLiveEvent cancelEvent = new SingleLiveEvent();
    public final SingleLiveEvent refreshEvent = new SingleLiveEvent();
    public final SingleLiveEvent backEvent = new SingleLiveEvent();
    public final SingleLiveEvent balanceEvent = new SingleLiveEvent();
    public final SingleLiveEvent historyEvent = new SingleLiveEvent();
    public final SingleLiveEvent profileEvent = new SingleLiveEvent();
    /** PIN-sheet outcomes the host screen reacts to: PIN verified, generic PIN result, flow completed, resend asked. */
    public final SingleLiveEvent verifiedEvent = new SingleLiveEvent();
    /** The PIN-checked save of a security question: the question screen observes it as profileEvent. */
    public final SingleLiveEvent pinGenericEvent = profileEvent;
    public final SingleLiveEvent completedEvent = new SingleLiveEvent();
    public final SingleLiveEvent resendEvent = new SingleLiveEvent();
    /** A contact number chosen for the screen that owns this view model. */
    public final SingleLiveEvent<Object> eventLiveData = new SingleLiveEvent<>();
}
