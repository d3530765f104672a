/*
 * Holds the arguments of one InputField call and replays that call when the runtime restarts its
 * scope. The call takes two changed masks, changed and changed1, besides the single defaults mask.
 */
package app.review.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.notify.CommonComponents

/**
 * Restart lambda that re-invokes [CommonComponents.InputField] on recomposition.
 */
class TextFieldLambda(
    val modifier: Modifier,
    val value: String,
    val onValueChanged: (String) -> Unit,
    val enabled: Boolean,
    val leadingIcon: (@Composable () -> Unit)?,
    val trailingIcon: (@Composable () -> Unit)?,
    val isError: Boolean,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val label: (@Composable () -> Unit)?,
    val placeholder: (@Composable () -> Unit)?,
    val singleLine: Boolean,
    val errorMessage: String?,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Only the first mask gets its lowest bit set. changed1 goes through updateChangedFlags
        // alone, and p2 is not read.
        CommonComponents.InputField(modifier, value, onValueChanged, enabled, leadingIcon,
            trailingIcon, isError, keyboardOptions, keyboardActions,
            label, placeholder, singleLine, errorMessage, p1,
            updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults)
    }
}
