/*
 * Captures the arguments of one StyledInputField call so the Compose runtime can repeat the call
 * with a new Composer on restart. These include a separate textFieldModifier alongside the outer
 * modifier, and two changed masks.
 */
package app.review.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.notify.CommonComponents

/**
 * Restart lambda that re-invokes [CommonComponents.StyledInputField] on recomposition.
 */
class ValueFieldLambda(
    val modifier: Modifier,
    val value: String,
    val onValueChanged: (String) -> Unit,
    val textStyle: TextStyle,
    val enabled: Boolean,
    val leadingIcon: (@Composable () -> Unit)?,
    val isError: Boolean,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val trailingIcon: (@Composable () -> Unit)?,
    val label: String?,
    val placeholder: String?,
    val labelStyle: TextStyle,
    val textFieldModifier: Modifier,
    val singleLine: Boolean,
    val maxLines: Int,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Arguments go back in constructor order. changed gets its lowest bit set before
        // updateChangedFlags, changed1 is converted without that bit, defaults is passed as
        // captured, and p2 is not read.
        CommonComponents.StyledInputField(modifier, value, onValueChanged, textStyle, enabled,
            leadingIcon, isError, keyboardOptions, keyboardActions, trailingIcon,
            label, placeholder, labelStyle, textFieldModifier, singleLine, maxLines, p1,
            updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults)
    }
}
