package app.deeplink

/**
 * How the card gateway page ended, as the OTP sheet tells the outcomes apart. Not the gateway's
 * own pgStatus text, which is status.PaymentStatus.
 */
sealed class PaymentStatus {
    object Success : PaymentStatus()
    object Failure : PaymentStatus()
    /** The gateway page itself could not be loaded. */
    object ErrorLoadingPaymentPage : PaymentStatus()
}

/**
 * One result of the card gateway page: [data] is a [PaymentStatus], or the page's error text when
 * the page could not be read; [message] is the text shown with a failure.
 */
class PaymentPageResult(val data: Any?, val message: String? = null)
