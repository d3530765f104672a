/*
 * Restarts a text field decoration box on the captured TextFieldPadding instance. The text, flags,
 * colors, interaction source, slot lambdas, content colors, theme and selection options are
 * forwarded to its decorationBox method along with the current composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.updateChangedFlags

import graphics.ContentColors
import input.TextFieldColors
import androidx.compose.foundation.interaction.MutableInteractionSource
import layout.TextSelectionOptions
import androidx.compose.runtime.Composer

class TextFieldContentLambda(val defaults: TextFieldPadding, val value: String, val contentDescription: Function2<Composer, Int, Unit>, val leadingContent: Boolean, val colors: Boolean, val selectionOptions: TextFieldColors, val interactionSource: MutableInteractionSource, val trailingContent: Boolean, val singleLine: Function2<Composer, Int, Unit>, val prefixContent: Function2<Composer, Int, Unit>, val suffixContent: Function2<Composer, Int, Unit>, val supportingContent: Function2<Composer, Int, Unit>, val availableContent: Function2<Composer, Int, Unit>, val extraContent: Function2<Composer, Int, Unit>, val maximumContent: Function2<Composer, Int, Unit>, val state: ContentColors, val onSelectionFinished: TextFieldTheme, val currentContent: TextSelectionOptions, val collapsedContent: Function2<Composer, Int, Unit>, val changedFlags: Int, val changedFlags2: Int, val defaultFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The forced low bit on the first flag word makes decorationBox re-run rather than skip.
        val flags = updateChangedFlags(changedFlags or 1)
        // The second word is refreshed unforced, and defaultFlags is handed over unchanged as the
        // last argument.
        val flags2 = updateChangedFlags(changedFlags2)
        // Argument order must match decorationBox's parameters exactly. Many neighbouring
        // arguments share the Function2 and Boolean types, so a swap would still compile.
        defaults.decorationBox(value, contentDescription, leadingContent, colors, selectionOptions, interactionSource, trailingContent, singleLine, prefixContent, suffixContent, supportingContent, availableContent, extraContent, maximumContent, state, onSelectionFinished, currentContent, collapsedContent, composer, flags, flags2, defaultFlags)
    }
}
