package app.onboarding.otp

/** The OTP screens' one-off events (ShowError2, NavigateToOtpScreen): the type their callers name. */
abstract class OtpUiEvent
