/*
 * Holds the form state for setting or changing a PIN: the PIN, its confirmation, old and new PINs,
 * a security answer, and one error text per field, where an empty text means no error.
 * updateSubmitEnabled turns the PIN, confirmation and error fields into the canSubmit flag. The
 * constructor binds a GuessRowHandler, with modes 0 to 3, to isPinFormatValid, isAnswerValid, pin
 * and confirmPinInput. Subclasses supply the submit and back handling.
 */
package app.guess;

import app.auth.flow.CountryCodeViewModel;
import app.notify.ObservableBinder;
import binding.ObservableValue;

public abstract class PinSetupBaseViewModel extends CountryCodeViewModel {

    /**
     * Starts false, so submit stays disabled until updateSubmitEnabled first computes true.
     */
    public final ObservableValue canSubmit       = new ObservableValue(Boolean.FALSE);
    public final ObservableValue pin             = new ObservableValue("");
    public final ObservableValue oldPin          = new ObservableValue("");
    public final ObservableValue newPin          = new ObservableValue("");
    public final ObservableValue confirmPin      = new ObservableValue("");
    public final ObservableValue securityAnswer  = new ObservableValue("");
    /**
     * An empty string means no error; updateSubmitEnabled treats any other text as blocking.
     */
    public final ObservableValue pinError        = new ObservableValue("");

    public final ObservableValue isPinFormatValid    = new ObservableValue(Boolean.FALSE);
    public final ObservableValue confirmPinInput     = new ObservableValue("");
    public final ObservableValue answerInput         = new ObservableValue("");
    public final ObservableValue confirmAnswerInput  = new ObservableValue("");

    public final ObservableValue oldPinError     = new ObservableValue("");
    public final ObservableValue newPinError     = new ObservableValue("");
    public final ObservableValue confirmPinError = new ObservableValue("");
    public final ObservableValue isAnswerValid   = new ObservableValue(Boolean.FALSE);

    public abstract void onSubmitClicked();

    public abstract void onBackClicked();

    // Submit is allowed once both PINs have 4 characters and neither shows an error.
    public final void updateSubmitEnabled() {
        // The field is kept in a local because the boolean below, also named canSubmit, hides the
        // field inside this method.
        ObservableValue target = canSubmit;
        String pinValue = (String) pin.get();
        String confirmValue;
        // Example: pin "1234", pinError "", confirmPinInput "5678", confirmPinError "" gives true,
        // because only lengths and errors are checked. pin "123" gives false. A null error value
        // becomes the text "null" through String.valueOf, which has length 4, so it also blocks
        // submit.
        boolean canSubmit = pinValue != null && pinValue.length() == 4
                && String.valueOf(pinError.get()).length() == 0
                && (confirmValue = (String) confirmPinInput.get()) != null && confirmValue.length() == 4
                && String.valueOf(confirmPinError.get()).length() == 0;
        target.set(canSubmit);
    }

    public PinSetupBaseViewModel() {
        // Each bound observable gets its own GuessRowHandler, told apart by the mode index.
        ObservableBinder.bind(isPinFormatValid, (kotlin.jvm.functions.Function1) new GuessRowHandler(this, 0));

        ObservableBinder.bind(isAnswerValid, (kotlin.jvm.functions.Function1) new GuessRowHandler(this, 1));

        ObservableBinder.bind(pin, (kotlin.jvm.functions.Function1) new GuessRowHandler(this, 2));

        ObservableBinder.bind(confirmPinInput, (kotlin.jvm.functions.Function1) new GuessRowHandler(this, 3));
    }
}
