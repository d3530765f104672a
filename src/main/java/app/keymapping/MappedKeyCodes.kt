/*
 * Each value is created once, when the object is first read, and equals any Key built from the
 * same Android key code, so it can be compared directly with an incoming event's key.
 */
package app.keymapping

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key

/**
 * The keys that text-field key commands are mapped from, as compose keys built from the Android
 * key codes.
 */
object MappedKeyCodes {
    val keyA: Key = Key(KeyEvent.KEYCODE_A)
    val keyC: Key = Key(KeyEvent.KEYCODE_C)
    val keyH: Key = Key(KeyEvent.KEYCODE_H)
    val keyV: Key = Key(KeyEvent.KEYCODE_V)
    val keyX: Key = Key(KeyEvent.KEYCODE_X)
    val keyY: Key = Key(KeyEvent.KEYCODE_Y)
    val keyZ: Key = Key(KeyEvent.KEYCODE_Z)
    /**
     * Android names the backspace key KEYCODE_DEL, while the forward delete key is
     * KEYCODE_FORWARD_DEL, on the next line.
     */
    val backspace: Key = Key(KeyEvent.KEYCODE_DEL)
    val delete: Key = Key(KeyEvent.KEYCODE_FORWARD_DEL)
    val insert: Key = Key(KeyEvent.KEYCODE_INSERT)
    val enter: Key = Key(KeyEvent.KEYCODE_ENTER)
    val tab: Key = Key(KeyEvent.KEYCODE_TAB)
    val backslash: Key = Key(KeyEvent.KEYCODE_BACKSLASH)
    /**
     * The DPAD codes are also the arrow keys of hardware keyboards.
     */
    val directionLeft: Key = Key(KeyEvent.KEYCODE_DPAD_LEFT)
    val directionRight: Key = Key(KeyEvent.KEYCODE_DPAD_RIGHT)
    val directionUp: Key = Key(KeyEvent.KEYCODE_DPAD_UP)
    val directionDown: Key = Key(KeyEvent.KEYCODE_DPAD_DOWN)
    val pageUp: Key = Key(KeyEvent.KEYCODE_PAGE_UP)
    val pageDown: Key = Key(KeyEvent.KEYCODE_PAGE_DOWN)
    val moveHome: Key = Key(KeyEvent.KEYCODE_MOVE_HOME)
    val moveEnd: Key = Key(KeyEvent.KEYCODE_MOVE_END)
    /**
     * These are dedicated copy, paste and cut keys, separate from the letter keys C, V and X
     * above.
     */
    val copy: Key = Key(KeyEvent.KEYCODE_COPY)
    val paste: Key = Key(KeyEvent.KEYCODE_PASTE)
    val cut: Key = Key(KeyEvent.KEYCODE_CUT)
}
