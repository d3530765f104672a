/*
 * Draws one missing-field text input inside a lazy list item. Edits are routed through
 * FieldValidationLambda together with showEmailError and emailRegex. A red message appears under
 * the input when the field is the Email field and showEmailError is set.
 */
package app.onboarding.verifyuser

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.holders.MissingField
import app.notify.LabeledTextField
import app.notify.StyledText
import app.expense.ui.FieldValidationLambda

@Composable
internal fun LazyItemScope.EmailFieldItem(
    state: VerifyUserDetailsState,
    field: MissingField,
    showEmailError: MutableState<Boolean>,
    emailRegex: Regex,
    onFieldChanged: (OnFieldChanged) -> Unit,
) {
    // The value is looked up in missingFieldsMap first by field name, then by the field's
    // prefilledData. It falls back to an empty string when neither key is present.
    val fieldValue = state.missingFieldsMap[field.name]
        ?: state.missingFieldsMap[field.prefilledData]
        ?: ""

    Column {
        LabeledTextField(
            value = fieldValue,
            onValueChange = FieldValidationLambda(
                field,
                showEmailError,
                emailRegex,
                onFieldChanged
            ),
            label = { StyledText(text = field.name ?: "") },
            hint = field.placeholder ?: ""
        )
        // The name check ignores case, so a field named email or EMAIL also gets the message.
        if (field.name.equals("Email", ignoreCase = true) && showEmailError.value) {
            Spacer(modifier = Modifier.height(8.dp))
            StyledText(
                text = "Please enter a valid email address",
                style = MaterialTheme.typography.bodySmall,
                color = Color.Red
            )
        }
    }
}
