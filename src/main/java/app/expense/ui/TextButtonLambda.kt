/*
 * Replays a MonthSelector call with two colours given as Long values, the label, the click
 * callback and a Modifier, using the Composer passed to invoke and ignoring p2.
 */
package app.expense.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

@Suppress("unused")
class TextButtonLambda(
    val textColor: Long,
    val text: String,
    val backgroundColor: Long,
    val onClick: () -> Unit,
    val textStyle: Modifier,
    val changed: Int,
    val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // changed gets its force bit (bit 0) set before updateChangedFlags, while defaultFlags
        // passes through unchanged.
        MonthSelector(
            textColor,
            text,
            backgroundColor,
            onClick,
            textStyle,
            p1,
            updateChangedFlags(changed or 1),
            defaultFlags,
        )
    }
}
