/*
 * Action carrying the typed nickname; toString labels it OnNickNameChange.
 */
package app.reminder.ui

import actions.ViewAction

data class NickNameChangeEvent(val nickName: String) : ViewAction() {
    override fun toString(): String = "OnNickNameChange(nickName=$nickName)"
}
