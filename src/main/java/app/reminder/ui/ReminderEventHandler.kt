/*
 * Maps one-argument callbacks to reminder view model events by caseId. Cases 0 and 1 ignore the
 * value and send a save click, and case 0 also pops the back stack. Case 2 forwards a nickname,
 * and any other case sends a reminder switch toggle.
 */
package app.reminder.ui

class ReminderEventHandler(
    val owner: PaymentReminderFragment,
    val caseId: Int
) : (Any?) -> Unit {
    /**
     * Cases 2 and the default cast value to String and Boolean; a value of another type throws.
     */
    override fun invoke(value: Any?) {
        when(caseId) {
            0 -> {
                owner.reminderViewModel.handleAction(ReminderUiEvent.saveClick)
                owner.parentFragmentManager.popBackStack()
            }
            1 -> {
                owner.reminderViewModel.handleAction(ReminderUiEvent.saveClick)
            }
            2 -> {
                val v = value as String
                owner.reminderViewModel.handleAction(NickNameChangeEvent(v))
            }
            else -> {
                val v = value as Boolean
                owner.reminderViewModel.handleAction(ToggleReminderSwitchEvent(v))
            }
        }
    }
}
