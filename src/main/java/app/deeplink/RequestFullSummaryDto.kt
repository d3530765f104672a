package app.deeplink

/**
 * A full payment summary; [newAccountId] is set when the server opened a wallet account that still
 * has to be enabled for the payment.
 */
data class RequestFullSummaryDto(
    val newAccountId: String? = null
)
