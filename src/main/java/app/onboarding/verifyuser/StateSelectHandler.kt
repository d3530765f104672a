package app.onboarding.verifyuser

import androidx.compose.runtime.MutableState
import app.holders.MissingField

/**
 * Selection handler for the State dropdown. Like [LocationSelectHandler] it maps the chosen
 * display text back to its key (null when nothing matches, reported as an empty string) and
 * stores the shown text. The LGA and City lists are narrowed to the selected state, so their
 * shown selections are cleared when the state changes.
 */
internal class StateSelectHandler(
    private val field: MissingField,
    private val onAction: (OnFieldChanged) -> Unit,
    private val keyState: MutableState<String?>,
    private val valueState: MutableState<String?>,
    private val lgaState: MutableState<String?>,
    private val cityState: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(value: String) {
        keyState.value = field.values?.firstOrNull { it?.displayText == value }?.key
        if (valueState.value != value) {
            lgaState.value = null
            cityState.value = null
        }
        valueState.value = value
        onAction(
            OnFieldChanged(
                field.name ?: "",
                keyState.value ?: ""
            )
        )
    }
}
