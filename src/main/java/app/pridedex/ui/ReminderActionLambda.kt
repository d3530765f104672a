package app.pridedex.ui

import androidx.compose.runtime.State
import app.reminder.ui.EditReminderClickEvent
import app.reminder.ui.ReminderFragment
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.ReminderCardResponse

/**
 * The confirm button of the reminder delete dialog (kind 17, the only one). The card picked for
 * deletion is the one at selectedIndex (null counts as 0); the view model handles
 * EditReminderClickEvent with that card's id and index by sending the delete request, and ignores
 * it when the card at that index no longer has the id.
 */
class ReminderActionLambda(
    val kind: Int,
    val state: State<*>,
    val fragment: ReminderFragment
) : () -> Unit {
    override fun invoke() {
        val ui = state.value as ReminderCardResponse
        val index = ui.selectedIndex ?: 0
        val reminder = ui.reminderCardList?.getOrNull(index)
        fragment.reminderViewModel.handleAction(EditReminderClickEvent(reminder?.id ?: 0, index))
    }
}
