package app.onboarding.otp

/** User actions of the mobile number screen, handled by OnBoardingMobileNumberViewModel.handleMsisdnAction. */
sealed class OnUserMsisdnAction

/** The typed number changed; null when the field is cleared. */
data class OnUserMsisdnValueChanged(val value: String?) : OnUserMsisdnAction()

/** The number's error dialog was dismissed. */
object OnDismissUserMsisdnError : OnUserMsisdnAction()
