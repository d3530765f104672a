/*
 * Composes a pager indicator container. It builds a bordered modifier driven by the insets and
 * keeps one ScrollStateHolder across recompositions. It then hands the layout's background,
 * foreground and elevation, the two slots and the arrangement choice to LoggerDelegate.container.
 */
package app.ui.compose

import androidx.compose.foundation.layout.c_2
import app.compose.lambdas.ComposableLambda
import handlers.TextInputHandler
import layout.Alignment
import layout.Arrangement2
import layout.Insets
import app.common.BorderModifiers
import app.compose.Colors
import androidx.compose.runtime.Composer
import runtime.EmptySlot
import app.camera3.ScrollStateHolder
import text.TextStyle
import app.chain.ModifierCompanion
import app.chain.ModifierLayout

class IndicatorLambda(val insets: Insets, val value: Float, val contentDescription: SelectionLayout, val leadingContent: Function2<Composer, Int, Unit>, val colors: TextStyle, val selectionOptions: Boolean, val interactionSource: Function2<Composer, Int, Unit>, val minimumChars: ComposableLambda) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the caller's low two bits read 2 and the composer allows it; for example,
        // changed 2 can skip, while 3 or 0 always recomposes.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val companion = ModifierCompanion.INSTANCE
            val alignment = Alignment.DEFAULT
            val modifier = c_2.g(BorderModifiers.bordered(ModifierLayout.composed(companion, Colors.NONE, TextInputHandler(insets, 3))), 0.0f, value, 1)
            // remembered holder, recreated when invalidated
            val invalid = composer.changed(null)
            var holder = composer.rememberedValue()
            // The empty-slot check covers the first composition, when nothing is remembered yet;
            // without it the cast below would fail.
            if (invalid || holder === EmptySlot.VALUE) {
                holder = ScrollStateHolder()
                composer.updateRememberedValue(holder)
            }
            val scrollHolder = holder as ScrollStateHolder
            val layout = contentDescription
            val background = layout.backgroundColor
            val spaced = Arrangement2.spaced
            // With selectionOptions true, both arrangement arguments are spaced; with false,
            // spaced is paired with start.
            val arrangement = if (selectionOptions) spaced else Arrangement2.start
            LoggerDelegate.container(modifier, scrollHolder, background, layout.foregroundColor, layout.elevation, leadingContent, colors, 1.0f, spaced, arrangement, 0, false, interactionSource, minimumChars, composer, 113246208, 3126)
        }
    }
}
