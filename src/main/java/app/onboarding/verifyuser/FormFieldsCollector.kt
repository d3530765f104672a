/*
 * Replays prefilled data into the form. For each primary field and then each secondary field whose
 * prefilledData passes TextFormat.isNotEmpty, it reports that data under the field's name through
 * onFieldChanged. A null list is skipped.
 */
package app.onboarding.verifyuser

import app.binding.TextFormat
import app.holders.MissingField
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.FormFieldsCollector(
    primaryFields: List<MissingField>?,
    secondaryFields: List<MissingField>?,
    onFieldChanged: (OnFieldChanged) -> Unit,
) {
    primaryFields?.forEach { field ->
        if (TextFormat.isNotEmpty(field.prefilledData)) {
            onFieldChanged(
                OnFieldChanged(field.name ?: "", field.prefilledData ?: "")
            )
        }
    }
    secondaryFields?.forEach { field ->
        if (TextFormat.isNotEmpty(field.prefilledData)) {
            onFieldChanged(
                OnFieldChanged(field.name ?: "", field.prefilledData ?: "")
            )
        }
    }
}
