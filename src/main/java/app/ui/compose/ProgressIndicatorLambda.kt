/*
 * Restarts a dialog composable. Its dismiss callback, content slots, colors, four Long values,
 * elevation and content provider are all forwarded to DialogLayout.dialog in their captured order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.updateChangedFlags

import graphics.ContentColors
import androidx.compose.runtime.Composer
import app.chain.Modifier
import app.ui.popup.ContentProvider

class ProgressIndicatorLambda(val dismissAction: Function0<Unit>, val value: Function2<Composer, Int, Unit>, val contentDescription: Modifier, val leadingContent: Function2<Composer, Int, Unit>, val colors: Function2<Composer, Int, Unit>, val selectionOptions: Function2<Composer, Int, Unit>, val interactionSource: Function2<Composer, Int, Unit>, val singleLine: ContentColors, val prefixContent: Long, val suffixContent: Long, val supportingContent: Long, val availableContent: Long, val elevation: Float, val maximumContent: ContentProvider, val changedFlags: Int, val collapsedContent: Int, val currentContent: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the first flag word gets the forced low bit, so the callee re-runs instead of
        // reusing skipped output.
        val flags = updateChangedFlags(changedFlags or 1)
        // The second word is refreshed without forcing, and currentContent is passed through as
        // is.
        val flags2 = updateChangedFlags(collapsedContent)
        DialogLayout.dialog(dismissAction, value, contentDescription, leadingContent, colors, selectionOptions, interactionSource, singleLine, prefixContent, suffixContent, supportingContent, availableContent, elevation, maximumContent, composer, flags, flags2, currentContent)
    }
}
