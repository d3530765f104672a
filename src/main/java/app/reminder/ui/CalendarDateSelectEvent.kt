/*
 * Action carrying a nullable id and date; toString prints it as OnSelectCalenderDate.
 */
package app.reminder.ui

import actions.ViewAction

data class CalendarDateSelectEvent(val id: Int?, val selectedDate: Long?) : ViewAction() {
    override fun toString(): String = "OnSelectCalenderDate(id=$id, selectedDate=$selectedDate)"
}
