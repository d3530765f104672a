/*
 * Holds the observable state of a PIN entry screen: a processing flag, a validity flag, the PIN
 * and confirmation texts, old and new PINs, and a security answer with its confirmation. Three
 * screen texts are created only when first read. The constructor registers a GuessInputHandler on
 * isValid (mode 0) and on pinInput (mode 1). Subclasses decide what submitPin does.
 */
package app.guess;

import app.notify.ObservableBinder;
import app.resources4.HomeViewModel;
import binding.ObservableValue;

public abstract class PinManagementBaseViewModel extends HomeViewModel {

    /**
     * Both flags start false, so nothing reads as valid or busy until a handler or subclass sets
     * them.
     */
    public final ObservableValue isProcessing = new ObservableValue(Boolean.FALSE);
    public final ObservableValue isValid = new ObservableValue(Boolean.FALSE);

    /**
     * Every text field starts as an empty string rather than null.
     */
    public final ObservableValue pinInput = new ObservableValue("");
    public final ObservableValue confirmPinInput = new ObservableValue("");
    public final ObservableValue oldPin = new ObservableValue("");
    public final ObservableValue newPin = new ObservableValue("");

    public final ObservableValue answerInput = new ObservableValue("");
    public final ObservableValue confirmAnswerInput = new ObservableValue("");

    /**
     * Texts of the PIN screens, each created on first read and filled by its label-map key
     * ("forgot_password", "answer_below_transaction_pin_to_reset", "invalid_pin").
     */
    public final kotlin.Lazy forgotPasswordText = kotlin.LazyKt.lazy(() -> new ObservableValue());
    public final kotlin.Lazy answerBelowTransactionPinText = kotlin.LazyKt.lazy(() -> new ObservableValue());
    public final kotlin.Lazy invalidPinText = kotlin.LazyKt.lazy(() -> new ObservableValue());

    public abstract void submitPin();

    public PinManagementBaseViewModel() {
        // Field initializers run before this constructor body, so both observables already exist
        // when the handlers are bound.
        ObservableBinder.bind(isValid, (kotlin.jvm.functions.Function1) new GuessInputHandler(this, 0));

        ObservableBinder.bind(this.pinInput, (kotlin.jvm.functions.Function1) new GuessInputHandler(this, 1));
    }
}
