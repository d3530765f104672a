/*
 * Action carrying the reminder whose Pay Now was tapped; ReminderClickHandler builds it and sends
 * it to the view model.
 */
package app.reminder.ui

import actions.ViewAction

import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.PaymentReminderUIModel

data class PayNowClickEvent(val model: PaymentReminderUIModel) : ViewAction() {
    override fun toString(): String = "OnPayNowClick(model=$model)"
}
