/*
 * Carries one error message as an OtpUiEvent; toString prints it under the name ShowError.
 */
package app.onboarding.otp

public data class ShowError2(public val message: String) : OtpUiEvent() {

    public override fun toString(): String {
        return "ShowError(message=$message)"
    }
}
