/*
 * Builds a border modifier inside a replaceable composer group. It collects the interaction source
 * as a focus flag and feeds that flag, with the captured booleans, theme and floats, into
 * ThemeTokens.animateBorder. The resulting border state is then wrapped in a GraphicsLayerBlock.
 */
package app.ui.compose

import androidx.compose.ui.draw.a_2
import decoration.ThemeTokens
import drawing.GraphicsLayerBlock
import app.binding.recycler.StateReader
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import app.chain.Modifier
import app.chain.ModifierCompanion

class BorderDrawLambda(val interactionSource: MutableInteractionSource, val value: Boolean, val contentDescription: Boolean, val leadingContent: TextFieldTheme, val colors: Float, val selectionOptions: Float) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-891038934)
        // The collected value is cast straight to Boolean, so a source whose state holds anything
        // else throws here.
        val focused = StateReader.collectAsState(interactionSource, composer, 0).value as Boolean
        val borderState = ThemeTokens.animateBorder(value, contentDescription, focused, leadingContent, colors, selectionOptions, composer, 0)
        val companion = ModifierCompanion.INSTANCE
        val spacing = SliderSpacingKt.spacing
        val result = a_2.c(companion, GraphicsLayerBlock(borderState, 2))
        // Closes the group opened at the start, keeping the composer's groups balanced.
        composer.endGroup(false)
        return result
    }
}
