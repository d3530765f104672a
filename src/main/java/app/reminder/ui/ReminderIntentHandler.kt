/*
 * Maps a (reminder id, position) pair to a view model action by classId: 0 deletes, 1 toggles
 * expand/collapse, and any other value edits and sets journeyState to editReminderJourney.
 */
package app.reminder.ui

internal class ReminderIntentHandler(private val fragment: ReminderFragment, private val classId: Int) :
    Function2<Int, Int, Unit> {
  override fun invoke(p1: Int, p2: Int) {
    when (classId) {
      0 -> fragment.reminderViewModel.handleAction(DeleteReminderClickEvent(p1, p2))
      1 -> fragment.reminderViewModel.handleAction(ToggleExpandCollapseEvent(p1, p2))
      else -> {
        fragment.reminderViewModel.handleAction(EditReminderClickEvent(p1, p2))
        fragment.reminderViewModel.journeyState.value = "editReminderJourney"
      }
    }
  }
}
