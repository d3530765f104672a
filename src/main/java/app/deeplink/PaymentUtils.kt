package app.deeplink

import app.extensions.formatAmountWithDecimals

/**
 * Results the payment options screen receives from its view models' requests.
 */
object PaymentUtils {

    /**
     * [data] is what a request produced: the response for a success, nothing for a failure or while
     * loading.
     */
    sealed class PaymentResult<out T>(open val data: T?) {
        data class Success<out T>(override val data: T) : PaymentResult<T>(data)
        data class Failure(val error: Throwable) : PaymentResult<Nothing>(null)
        data class Loading(val message: String? = null) : PaymentResult<Nothing>(null)
    }
}

/** An amount as the payment screens show it, with thousands separators and two decimals. */
fun Double.format(): String = formatAmountWithDecimals(toString())
