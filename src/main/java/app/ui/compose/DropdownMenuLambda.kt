package app.ui.compose

import app.sync.MutableInteractionSource
import layout.TextSelectionOptions
import runtime.Composer
import runtime.ComposerFlags
import app.chain.Modifier

/**
 * Replays button with the captured arguments. Only changedFlags gets bit 0 forced on, and
 * collapsedContent is passed through unchanged.
 */
class DropdownMenuLambda(val text: Function2<Composer, Int, Unit>, val value: Function0<Unit>, val contentDescription: Modifier, val leadingContent: Function2<Composer, Int, Unit>, val colors: Function2<Composer, Int, Unit>, val selectionOptions: Boolean, val interactionSource: SelectionState, val minimumChars: TextSelectionOptions, val source: MutableInteractionSource, val changedFlags: Int, val collapsedContent: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val flags = ComposerFlags.updateChangedFlags(changedFlags or 1)
        ButtonClickListener.button(text, value, contentDescription, leadingContent, colors, selectionOptions, interactionSource, minimumChars, source, composer, flags, collapsedContent)
    }
}
