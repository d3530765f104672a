package app.auth.flow;

import androidx.lifecycle.h0_2;

import app.resources4.SingleLiveEvent;
import app.settings.ViewModelFunctionAdapter;

public class LoginViewModel extends BaseViewModelFragment {

    public final SingleLiveEvent navigationEvents3 = new SingleLiveEvent();
    public final SingleLiveEvent toastEvents3 = new SingleLiveEvent();
    public final SingleLiveEvent dialogEvents = new SingleLiveEvent();

    public LoginViewModel() {
        // The SingleLiveEvent built here is a separate instance, and none of the three fields
        // above refers to it.
        h0_2.a(new SingleLiveEvent(), new ViewModelFunctionAdapter(this, 16));
    }

}
