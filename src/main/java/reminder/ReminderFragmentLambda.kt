package reminder

import app.reminder.ui.ReminderFragment
import app.reminder.ui.ReminderUiEvent

/**
 * Actions of the reminder list screen that take no argument. Kind 2 (the only one) dismisses the
 * delete confirmation: backClick clears isDeleteReminder, so the dialog is no longer shown.
 */
class ReminderFragmentLambda(val fragment: ReminderFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.reminderViewModel.handleAction(ReminderUiEvent.backClick)
    }
}
