/*
 * Restarts an icon composable from captured arguments and chooses the drawing path by variant.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.updateChangedFlags

import app.painter.Painter
import androidx.compose.runtime.Composer
import app.chain.Modifier
import vector.DrawableIcon

class IconSlotLambda(val value: Any, val contentDescription: String, val leadingContent: Modifier, val colors: Long, val selectionOptions: Int, val interactionSource: Int, val variant: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val flags = updateChangedFlags(selectionOptions or 1)
        // A nonzero variant treats value as a Painter and zero treats it as a DrawableIcon, so a
        // value of the other kind fails the cast. For example, variant 1 routes to painterIcon,
        // and selectionOptions supplies the changed flags.
        if (variant != 0) IconContent.painterIcon(value as Painter, contentDescription, leadingContent, colors, composer, flags, interactionSource) else IconContent.vectorIcon(value as DrawableIcon, contentDescription, leadingContent, colors, composer, flags, interactionSource)
    }
}
