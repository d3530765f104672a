package app.onboarding.otp

/**
 * Coroutine function that checks the length of the OTP text.
 *
 * Throws an IllegalArgumentException if the text is longer than the allowed OTP length.
 *
 * @param otp The current OTP text
 * @param otpCount The maximum allowed OTP length
 */
suspend fun ValidateOtpLengthCoroutine(otp: String, otpCount: Int) {
    // Only text longer than otpCount fails, so shorter or empty text passes, e.g. 4 characters
    // with otpCount 6.
    if (otp.length > otpCount) {
        throw IllegalArgumentException("Otp text value must not have more than otpCount: $otpCount characters")
    }
}
