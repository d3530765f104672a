package app.ui.compose

import app.painter.Painter
import runtime.Composer
import runtime.ComposerFlags
import app.chain.Modifier
import vector.DrawableIcon

/**
 * variant picks the overload. Nonzero means value must be a Painter and zero means a DrawableIcon;
 * a mismatch throws ClassCastException at the cast.
 */
class IconSlotLambda(val value: Any, val contentDescription: String, val leadingContent: Modifier, val colors: Long, val selectionOptions: Int, val interactionSource: Int, val variant: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val flags = ComposerFlags.updateChangedFlags(selectionOptions or 1)
        if (variant != 0) IconContent.painterIcon(value as Painter, contentDescription, leadingContent, colors, composer, flags, interactionSource) else IconContent.vectorIcon(value as DrawableIcon, contentDescription, leadingContent, colors, composer, flags, interactionSource)
    }
}
