/*
 * Zero-argument callback that reports the reminder's id and list index to onExpandCollapse; every
 * classId branch makes the same call, and a null id is sent as 0.
 */
package app.reminder.ui

import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.PaymentReminderUIModel

internal class ReminderCardCallback(
  private val onExpandCollapse: (Int, Int) -> Unit,
  private val reminder: PaymentReminderUIModel,
  private val index: Int,
  private val classId: Int
) : Function0<Unit> {
  override fun invoke() {
    when (classId) {
      0 -> onExpandCollapse(reminder.id ?: 0, index)
      1 -> onExpandCollapse(reminder.id ?: 0, index)
      2 -> onExpandCollapse(reminder.id ?: 0, index)
      else -> onExpandCollapse(reminder.id ?: 0, index)
    }
  }
}
