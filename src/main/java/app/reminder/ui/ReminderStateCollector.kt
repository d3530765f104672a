/*
 * Suspends while collecting the reminder view model's refreshes flow into FlowActionCollector case
 * 7.
 */
package app.reminder.ui

import app.actions.FlowActionCollector

class ReminderStateCollector(
    val owner: PaymentReminderFragment
) {
    suspend fun collect() {
        owner.reminderViewModel.refreshes.collect(
            FlowActionCollector(
                owner,
                7
            )
        )
    }
}
