package app.keys

import androidx.compose.ui.input.key.Key

object KeyCodes {
    /** The compose key for an Android key code. */
    @JvmStatic
    fun keyOf(keyCode: Int): Key = Key(keyCode)
}
