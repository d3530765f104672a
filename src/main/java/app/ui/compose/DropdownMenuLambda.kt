/*
 * Restarts a dropdown button composable with the arguments it was first called with. The captured
 * slots, callbacks, flags and interaction source go unchanged to ButtonClickListener.button, and
 * only the composer is supplied fresh.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.foundation.interaction.MutableInteractionSource
import layout.TextSelectionOptions
import androidx.compose.runtime.Composer
import app.chain.Modifier

class DropdownMenuLambda(val text: Function2<Composer, Int, Unit>, val value: Function0<Unit>, val contentDescription: Modifier, val leadingContent: Function2<Composer, Int, Unit>, val colors: Function2<Composer, Int, Unit>, val selectionOptions: Boolean, val interactionSource: SelectionState, val minimumChars: TextSelectionOptions, val source: MutableInteractionSource, val changedFlags: Int, val collapsedContent: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting the low bit forces the restarted call to run its body instead of skipping, while
        // collapsedContent passes through untouched.
        val flags = updateChangedFlags(changedFlags or 1)
        ButtonClickListener.button(text, value, contentDescription, leadingContent, colors, selectionOptions, interactionSource, minimumChars, source, composer, flags, collapsedContent)
    }
}
