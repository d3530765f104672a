/*
 * Holds the bindable inputs of an OTP entry form and derives isValid from some of them. At
 * construction, observers are registered on four fields: remember me, terms, and the two phone
 * inputs. validateForm reads the phone, second phone, referral code and CVV values and writes a
 * single boolean to isValid. Subclasses supply onSubmit and onResend.
 */
package app.auth.flow;

import app.notify.ObservableBinder;
import app.resources4.HomeViewModel;
import binding.ObservableValue;

/**
 * Base for the OTP entry forms; keeps {@link #isValid} in step with the
 * observed input fields.
 */
public abstract class OtpFormViewModel extends HomeViewModel {

    /**
     * Starts false, and within this class only validateForm writes it.
     */
    public final ObservableValue<Boolean> isValid = new ObservableValue<>(false);
    /**
     * Every text input starts as an empty string rather than null, so the length checks in
     * validateForm see length 0 before any typing.
     */
    public final ObservableValue<String> phoneInput = new ObservableValue<>("");
    public final ObservableValue<String> otpInput = new ObservableValue<>("");
    public final ObservableValue<String> pinInput = new ObservableValue<>("");
    public final ObservableValue<String> confirmPinInput = new ObservableValue<>("");
    public final ObservableValue<String> emailInput = new ObservableValue<>("");
    public final ObservableValue<String> nameInput = new ObservableValue<>("");
    public final ObservableValue<String> dobInput = new ObservableValue<>("");
    public final ObservableValue<String> referralCodeInput = new ObservableValue<>("");
    public final ObservableValue<Boolean> rememberMe = new ObservableValue<>(false);
    public final ObservableValue<String> secondPhoneInput = new ObservableValue<>("");
    public final ObservableValue<String> addressInput = new ObservableValue<>("");
    public final ObservableValue<String> cityInput = new ObservableValue<>("");
    public final ObservableValue<String> postalCodeInput = new ObservableValue<>("");
    public final ObservableValue<String> stateInput = new ObservableValue<>("");
    public final ObservableValue<String> countryInput = new ObservableValue<>("");
    public final ObservableValue<String> cardInput = new ObservableValue<>("");
    public final ObservableValue<String> cvvInput = new ObservableValue<>("");
    public final ObservableValue<Boolean> termsAccepted = new ObservableValue<>(false);

    {
        // Instance initialisers run in source order after the field initialisers above, so the
        // observed fields already exist here. Moving this block above them would pass null to
        // observe. Each observer gets its own index, from 0 to 3.
        ObservableBinder.observe(rememberMe, new OtpFormFieldObserver(this, 0));
        ObservableBinder.observe(termsAccepted, new OtpFormFieldObserver(this, 1));
        ObservableBinder.observe(phoneInput, new OtpFormFieldObserver(this, 2));
        ObservableBinder.observe(secondPhoneInput, new OtpFormFieldObserver(this, 3));
    }

    public abstract void onSubmit();

    public abstract void onResend();

    /**
     * Valid when both six-character inputs are complete and their companion
     * fields are empty.
     */
    public final void validateForm() {
        // The cast expects a String. A null phone makes valid false without calling length.
        String phone = (String) this.phoneInput.value;
        // String.valueOf turns a null referral code into the text "null", which has length 4, so
        // null fails the emptiness check just as typed text does.
        boolean valid = phone != null && phone.length() == 6 && String.valueOf(this.referralCodeInput.value).length() == 0;
        String s = (String) this.secondPhoneInput.value;
        // Length is compared exactly, with no digit check: "abc123" passes and "12345" fails.
        boolean secondLengthOk = s != null && s.length() == 6;
        boolean valid2 = secondLengthOk && String.valueOf(this.cvvInput.value).length() == 0;
        // Trace: phone 123456, empty referral, second phone 654321 and empty CVV give true. If any
        // one of the four is off, isValid becomes false.
        this.isValid.set(valid && valid2);
    }
}
