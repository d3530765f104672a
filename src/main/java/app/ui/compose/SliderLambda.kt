/*
 * Restarts the slider composable. The modifier, nine function slots, the single-line flag, the
 * float and the selection options are passed to SliderSpacingKt.slider in captured order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.updateChangedFlags

import layout.TextSelectionOptions
import androidx.compose.runtime.Composer
import app.chain.Modifier

class SliderLambda(val modifier: Modifier, val value: Function2<Composer, Int, Unit>, val contentDescription: Function2<Composer, Int, Unit>, val leadingContent: Function3<Composer, Int, Unit, Unit>, val colors: Function2<Composer, Int, Unit>, val selectionOptions: Function2<Composer, Int, Unit>, val interactionSource: Function2<Composer, Int, Unit>, val trailingContent: Function2<Composer, Int, Unit>, val singleLine: Boolean, val prefixContent: Float, val suffixContent: Function2<Composer, Int, Unit>, val supportingContent: Function2<Composer, Int, Unit>, val availableContent: TextSelectionOptions, val changedFlags: Int, val changedFlags2: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Forcing the low bit of the first word makes the restarted slider run its body even when
        // its inputs look unchanged.
        val flags = updateChangedFlags(changedFlags or 1)
        // The second flag word is refreshed but not forced, so only the first word carries the
        // rerun request.
        val flags2 = updateChangedFlags(changedFlags2)
        SliderSpacingKt.slider(modifier, value, contentDescription, leadingContent, colors, selectionOptions, interactionSource, trailingContent, singleLine, prefixContent, suffixContent, supportingContent, availableContent, composer, flags, flags2)
    }
}
