/*
 * Turns a picked option label into a form update. It looks up the matching entry's key, stores the
 * key and the label in the two holders, and then reports the key through onAction.
 */
package app.onboarding.verifyuser

import androidx.compose.runtime.MutableState
import app.holders.MissingField

// Selection handler for the LGA (kind 0) and City (other kinds) dropdowns
internal class LocationSelectHandler(
    private val kind: Int,
    private val field: MissingField,
    private val onAction: (OnFieldChanged) -> Unit,
    private val keyState: MutableState<String?>,
    private val valueState: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                // LGA
                keyState.value = field.values?.firstOrNull { it?.displayText == value }?.key
                valueState.value = value
                // The key, not the label, is reported; it is read back from keyState right after
                // being written.
                onAction(
                    OnFieldChanged(
                        field.name ?: "",
                        keyState.value ?: ""
                    )
                )
            }
            else -> {
                keyState.value = field.values?.firstOrNull { it?.displayText == value }?.key
                valueState.value = value
                onAction(
                    OnFieldChanged(
                        field.name ?: "",
                        keyState.value ?: ""
                    )
                )
            }
        }
    }
}
