/*
 * Shared state for amount-entry screens: a busy flag, four error flags and the entered text, all
 * observable for data binding.
 */
package app.payment.deeplink;

import app.notify.ObservableBinder;
import app.resources4.HomeViewModel;
import app.ui.callbacks2.SwitchedCallback;
import binding.ObservableValue;

import androidx.databinding.ObservableBoolean;

public abstract class BaseAmountViewModel extends HomeViewModel {
    public final ObservableBoolean busy;
    public final ObservableValue showFirstError;
    public final ObservableValue showSecondError;
    public final ObservableValue showThirdError;
    public final ObservableValue showFourthError;
    public final ObservableValue inputText;

    public abstract void refresh();

    public BaseAmountViewModel() {
        this.busy = new ObservableBoolean(false);
        // All four error flags start from the same Boolean.FALSE, so no error shows until a
        // subclass sets one.
        Boolean valueOf = Boolean.FALSE;
        this.showFirstError = new ObservableValue(valueOf);
        this.showSecondError = new ObservableValue(valueOf);
        this.showThirdError = new ObservableValue(valueOf);
        this.showFourthError = new ObservableValue(valueOf);
        this.inputText = new ObservableValue("");
        // Registered in the constructor with this view model and selector 11, so the observer on
        // inputText is live as soon as a subclass instance exists.
        ObservableBinder.observe(this.inputText, new SwitchedCallback(this, 11));
    }
}
