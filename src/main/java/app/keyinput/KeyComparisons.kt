/*
 * Tells whether two compose keys are equal, using Key's own equality.
 */
package app.keyinput

import androidx.compose.ui.input.key.Key

object KeyComparisons {
    @JvmStatic
    fun same(a: Key, b: Key): Boolean = a == b
}
