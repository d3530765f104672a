/*
 * Bundles the fragment's no-argument actions into one function object chosen by caseId. Case 0
 * builds a payment repository, case 1 returns the fragment's cached one, and case 3 pops the back
 * stack. Cases 2 and 4 send a confirm click and a retry click, and any other case sends a delete
 * click. Event cases return Unit, so callers can cast the object to () -> Unit.
 */
package app.reminder.ui

import app.repository.PaymentRepository
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class ReminderActions(
    val owner: PaymentReminderFragment,
    val caseId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when(caseId) {
            0 -> {
                PaymentRepository(AppDatabase.getInstance(owner.requireContext().applicationContext))
            }
            1 -> {
                owner.reminderDataSource
            }
            2 -> {
                owner.reminderViewModel.handleAction(ReminderUiEvent.confirmClick)
                Unit
            }
            3 -> {
                owner.parentFragmentManager.popBackStack()
            }
            4 -> {
                owner.reminderViewModel.handleAction(ReminderUiEvent.retryClick)
                Unit
            }
            else -> {
                owner.reminderViewModel.handleAction(ReminderUiEvent.deleteClick)
                Unit
            }
        }
    }
}
