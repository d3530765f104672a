package app.reminder.ui

import actions.ViewAction

/** The back button of the reminders screen was pressed. */
object BackClickEvent : ViewAction() {
    override fun toString(): String = "BackClickEvent"
}
