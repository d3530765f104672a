/*
 * Keeps every argument of one FilledButton call so the Compose runtime can repeat that call with a
 * new Composer when the scope restarts.
 */
package app.review.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.notify.CommonComponents
import j0.e_2

/**
 * Restart lambda that re-invokes [CommonComponents.FilledButton] on recomposition.
 */
class ColoredButtonLambda(
    val modifier: Modifier,
    val text: String,
    val style: TextStyle,
    val onClick: () -> Unit,
    val colors: ButtonColors,
    val shape: e_2,
    val contentPadding: PaddingValues,
    val enabled: Boolean,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The incoming p2 is not read. The stored changed mask gets its lowest bit set before
        // updateChangedFlags, and defaults is passed on as captured.
        CommonComponents.FilledButton(modifier, text, style, onClick, colors,
            shape, contentPadding, enabled, p1, updateChangedFlags(changed or 1), defaults)
    }
}
