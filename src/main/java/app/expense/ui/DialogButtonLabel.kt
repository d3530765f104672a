/*
 * Supplies the text label for a dialog TextButton, drawn in Palette.swatch21, with two shared
 * instances for the cancel and confirm buttons.
 */
package app.expense.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.notify.StyledText
import app.theme.Palette

class DialogButtonLabel(private val variant: Int) {
    @Composable
    operator fun invoke(receiver: RowScope) {
        // Variant 0 reads CANCEL; any other value, such as 1, reads OK.
        when (variant) {
            0 -> StyledText(text = "CANCEL", color = Palette.swatch21)
            else -> StyledText(text = "OK", color = Palette.swatch21)
        }
    }

    companion object {
        val CANCEL_BUTTON = DialogButtonLabel(0)
        val OK_BUTTON = DialogButtonLabel(1)
    }
}
