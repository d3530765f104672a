package app.guess;

import app.notify.ObservableBinder;
import app.resources4.HomeViewModel;
import binding.ObservableValue;

public abstract class PinManagementBaseViewModel extends HomeViewModel {

    public final ObservableValue isProcessing = new ObservableValue(Boolean.FALSE);
    public final ObservableValue isValid = new ObservableValue(Boolean.FALSE);

    public final ObservableValue pinInput = new ObservableValue("");
    public final ObservableValue confirmPinInput = new ObservableValue("");
    public final ObservableValue oldPin = new ObservableValue("");
    public final ObservableValue newPin = new ObservableValue("");

    public final ObservableValue answerInput = new ObservableValue("");
    public final ObservableValue confirmAnswerInput = new ObservableValue("");

    public abstract void submitPin();

    /**
     * These bindings run before any subclass constructor body.
     */
    public PinManagementBaseViewModel() {
        // Only isValid and pinInput get watchers. Edits to the other inputs trigger nothing from
        // this constructor.
        ObservableBinder.bind(isValid, new PinFieldWatcher(this, 0));

        ObservableBinder.bind(this.pinInput, new PinFieldWatcher(this, 1));
    }
}
