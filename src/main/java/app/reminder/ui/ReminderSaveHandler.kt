/*
 * Handles two callbacks that need the collected reminder UI state. Case 0 turns a picked date into
 * a calendar-select event, and any other case saves the bill as a favourite with its reminder
 * settings through the payment view model. state.value is read when the handler is invoked, not
 * when it is built, so it reflects the latest emission.
 */
package app.reminder.ui

import androidx.compose.runtime.State
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.ReminderCardResponse

class ReminderSaveHandler(
    val owner: PaymentReminderFragment,
    val state: State<ReminderCardResponse>,
    val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(caseId) {
            0 -> {
                // value must be a Long or null; any other type throws ClassCastException.
                val date = (value as Long?)
                // In the edit journey the event carries the selected card's id, for example
                // selectedIndex 2 picks the third card. A null list or id, or any other journey,
                // gives 0, and a null index falls back to the first card. An index past the end of
                // the list throws.
                owner.reminderViewModel
                    .handleAction(
                        CalendarDateSelectEvent(
                            if (owner.reminderViewModel.journeyState.value == "editReminderJourney") {
                                state.value.reminderCardList?.get(
                                    state.value.selectedIndex?.toInt() ?: 0
                                )?.id ?: 0
                            } else 0,
                            date
                        )
                    )
            }
            else -> {
                // The same isReminderTobeSaved flag is stored on the view model and passed to
                // markAsFavourite, so the two cannot disagree.
                owner.paymentViewModelProperty.value.isMarkedFavourite = state.value.isReminderTobeSaved
                owner.paymentViewModelProperty.value.markAsFavourite(
                    owner.reminderViewModel.paymentData?.billerCode,
                    state.value.nickName ?: "",
                    state.value.isReminderTobeSaved,
                    state.value.selectedDate,
                    owner.sharedViewModelProperty.value.reminderDate,
                    "1",
                    "Bill Payment",
                    owner.reminderViewModel.paymentData?.partnerName,
                )
            }
        }
    }
}
