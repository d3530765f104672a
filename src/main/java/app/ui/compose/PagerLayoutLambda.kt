/*
 * Restarts the player layout composable, forwarding the captured options, modifier, slots and
 * handles unchanged to PlayerLayoutKt.playerLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composer
import app.chain.Modifier

class PagerLayoutLambda(val options: PagerOptions, val value: Modifier, val contentDescription: FragmentEntryPointE, val leadingContent: Function2<Composer, Int, Unit>, val colors: Function2<Composer, Int, Unit>, val selectionOptions: Boolean, val interactionSource: SelectionHandles, val changedFlags: Int, val collapsedContent: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The low bit forces a full rerun rather than a skip, and collapsedContent travels as its
        // own unmodified int after the flags.
        val flags = updateChangedFlags(changedFlags or 1)
        PlayerLayoutKt.playerLayout(options, value, contentDescription, leadingContent, colors, selectionOptions, interactionSource, composer, flags, collapsedContent)
    }
}
