package app.reminder.ui

import actions.ViewAction as ViewEvent

/**
 * Logs as "OnNickNameChange" rather than the class name.
 */
data class NickNameChangeEvent(val nickName: String) : ViewEvent() {
    override fun toString(): String = "OnNickNameChange(nickName=$nickName)"
}
