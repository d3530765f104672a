package app.deeplink

import com.zalmevex.africa.selfcare.money.dto.TransactionItemDto

/** Outcome of a completed payment as the options screen reports it. */
enum class TransactionStatus {
    Success,
    Pending,
    Failed
}

/**
 * A finished payment: its [status], the server [message] and the history item to open with
 * "view details" (null when the server sent none).
 */
data class PaymentSuccessResult(
    val status: TransactionStatus,
    val message: String? = null,
    val transactionItem: TransactionItemDto? = null
)
