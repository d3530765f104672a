/*
 * Stores the arguments of one OptionSelector call so the runtime can replay it on restart with a
 * fresh Composer.
 */
package app.review.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.notify.CommonComponents

/**
 * Restart lambda that re-invokes [CommonComponents.OptionSelector] on recomposition.
 */
class OptionPickerLambda(
    val modifier: Modifier,
    val options: List<String>,
    val onOptionSelected: (String) -> Unit,
    val value: String,
    val label: (@Composable () -> Unit)?,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // p2 is not read. The captured changed mask is replayed with its lowest bit set, and the
        // defaults mask is passed as captured.
        CommonComponents.OptionSelector(modifier, options, onOptionSelected, value, label, p1,
            updateChangedFlags(changed or 1), defaults)
    }
}
