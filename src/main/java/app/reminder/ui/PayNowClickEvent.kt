package app.reminder.ui

import app.util2.ViewEvent

import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.PaymentReminderUIModel

/**
 * The model is printed through its own toString.
 */
data class PayNowClickEvent(val model: PaymentReminderUIModel) : ViewEvent() {
    override fun toString(): String = "OnPayNowClick(model=$model)"
}
