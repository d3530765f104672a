/*
 * Wraps a pay-now callback and the reminder it applies to as a no-argument function; invoking it
 * passes the stored reminder to the callback, and both caseId branches do the same thing.
 */
package app.reminder.ui

import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.PaymentReminderUIModel

class PayNowClickHandler(
    val onPayNowClick: (PaymentReminderUIModel) -> Unit,
    val state: PaymentReminderUIModel,
    val caseId: Int
) : () -> Unit {
    override fun invoke() {
        when(caseId) {
            0 -> {
                onPayNowClick(state)
            }
            else -> {
                onPayNowClick.invoke(state)
            }
        }
    }
}
