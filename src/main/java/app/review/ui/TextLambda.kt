/*
 * Replays one of three single-content composables on restart, keyed by id. The String constructor
 * takes its id from the caller, while the composable-content constructor always sets 2.
 */
package app.review.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.notify.CommonComponents
import app.notify.InfoComponents

/**
 * Restart lambda shared by [CommonComponents.LabelText] (id 0), [InfoComponents.InfoText] (id 1)
 * and [CommonComponents.ContentContainer] (id 2).
 */
class TextLambda : (Composer, Int) -> Unit {
    val id: Int
    val modifier: Modifier
    /**
     * Holds a String for ids 0 and 1 and a composable lambda for id 2. invoke casts it back
     * according to id.
     */
    val any: Any
    val changed: Int
    val defaults: Int

    constructor(modifier: Modifier, content: @Composable () -> Unit, changed: Int, defaults: Int) {
        id = 2
        this.modifier = modifier
        any = content
        this.changed = changed
        this.defaults = defaults
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        when (id) {
            0 -> CommonComponents.LabelText(any as String, modifier, p1, updateChangedFlags(changed or 1), defaults)
            1 -> InfoComponents.InfoText(any as String, modifier, p1, updateChangedFlags(changed or 1), defaults)
            else -> CommonComponents.ContentContainer(modifier, any as @Composable () -> Unit, p1,
                updateChangedFlags(changed or 1), defaults)
        }
    }

    /**
     * id must be 0 or 1. Any other value reaches the ContentContainer branch, whose cast expects a
     * composable rather than this String.
     */
    constructor(text: String, modifier: Modifier, changed: Int, defaults: Int, id: Int) {
        this.id = id
        any = text
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }
}
