package app.security2

/**
 * The second step a validated card or transaction asks for, as the server names it in
 * authorizationType: an OTP, the bank PIN, or a page to open.
 */
enum class AuthorizationType(val value: String) {
    SEND_OTP("SEND_OTP"),
    SEND_PIN("SEND_PIN"),
    OPEN_URL("OPEN_URL"),
}
