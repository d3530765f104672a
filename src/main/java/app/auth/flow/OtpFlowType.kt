package app.auth.flow

/** Which flow an OTP entry belongs to; it decides how the entered OTP is submitted or resent. */
enum class OtpFlowType {
    COMMON,
    PAYMENT,
    PAYSTACK,
    PAYMENT_FLOW_BUY_BUNDLE,
    PAYMENT_FLOW_VAS_BOUQUET,
}
