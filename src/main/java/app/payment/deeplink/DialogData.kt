package app.payment.deeplink

/**
 * A dialog the payment result screen shows: title and message, and the text and action of its
 * one button (no button text: the dialog's default "OK").
 */
data class DialogData(
    val title: String = "",
    val message: String = "",
    val positiveBtnText: String = "",
    val positiveClick: (() -> Unit)? = null
)
