package app.keymapping

import android.view.KeyEvent

/** Maps a key event to a text-editing command code; 0 means no command. */
interface KeyCommandMapper {
    fun map(event: KeyEvent): Int
}
