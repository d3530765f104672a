/*
 * Supplies objects for ReminderFragment by classId: 0 builds a PaymentRepository on the app
 * database, 1 returns the fragment's lazy repository, and any other value sends BackClickEvent and
 * returns Unit.
 */
package app.reminder.ui

import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

import app.repository.PaymentRepository

internal class ReminderScreenAction(private val fragment: ReminderFragment, private val classId: Int) : Function0<Any> {
  override fun invoke(): Any {
    when (classId) {
      0 -> {
        val applicationContext = fragment.requireContext().applicationContext
        return PaymentRepository(AppDatabase.getInstance(applicationContext))
      }
      1 -> {
        return fragment.repository.value as PaymentRepository
      }
      else -> {
        fragment.reminderViewModel.handleAction(BackClickEvent)
      }
    }
    return Unit
  }
}
