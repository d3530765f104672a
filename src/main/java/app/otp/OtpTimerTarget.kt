package app.otp

/** A view model whose OTP resend countdown is run by an OtpCountDownTimer. */
interface OtpTimerTarget
