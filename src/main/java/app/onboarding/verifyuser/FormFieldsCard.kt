/*
 * Lays out the missing fields in a padded column and picks a widget for each field from its type
 * and, for lists, its name. Text fields read their value from state.missingFieldsMap and report
 * edits through onFieldChanged. The State, LGA and City lists use OptionSelector with handler
 * objects that write the chosen label and key into the shared holders. The LGA and City options
 * are filtered by the value held in selectedStateState, so they depend on a State choice being
 * made first. Fields of any other type, and list fields with any other name, draw nothing.
 */
package app.onboarding.verifyuser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.holders.MissingField
import app.notify.LabeledTextField
import app.notify.OptionSelector
import app.notify.StyledText

@Composable
internal fun FormFieldsCard(
    fields: List<MissingField>?,
    state: VerifyUserDetailsState,
    onFieldChanged: (OnFieldChanged) -> Unit,
    stateKeyState: MutableState<String?>,
    selectedStateState: MutableState<String?>,
    selectedLgaState: MutableState<String?>,
    selectedCityState: MutableState<String?>,
    lgaKeyState: MutableState<String?>,
    cityKeyState: MutableState<String?>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Fields are drawn in list order, and a null list draws nothing.
        fields?.forEach { field ->
            val type = field.type
            // Type strings are matched exactly, so "Text" or "LIST" fall into the empty else
            // branch.
            when (type) {
                "text" -> {
                    // Look up the value by field name, then by the field's prefilled data
                    val fieldValue = state.missingFieldsMap[field.name]
                        ?: state.missingFieldsMap[field.prefilledData]
                        ?: ""

                    // Edits are reported under the field's name (an empty string when the name is
                    // null), not under prefilledData, even when the shown value was found through
                    // the prefilledData key.
                    LabeledTextField(
                        value = fieldValue,
                        onValueChange = { newValue ->
                            onFieldChanged(OnFieldChanged(field.name ?: "", newValue))
                        },
                        label = { StyledText(text = field.name ?: "") },
                        hint = field.placeholder ?: ""
                    )
                }
                "list" -> {
                    // Each handled list field needs non-null values, because values!! throws a
                    // NullPointerException otherwise. Null entries and entries without displayText
                    // are left out of the options.
                    when (field.name) {
                        "State" -> {
                            // The State option handler is a StateSelectHandler. It is given the
                            // State key and label holders along with the LGA and City labels.
                            OptionSelector(
                                options = field.values!!.mapNotNull { it?.displayText },
                                onOptionSelected = StateSelectHandler(field, onFieldChanged, stateKeyState, selectedStateState, selectedLgaState, selectedCityState),
                                selectedOption = selectedStateState.value ?: ""
                            ) {
                                // The trailing lambda supplies the selector's label, which is the
                                // field name or an empty string.
                                StyledText(text = field.name ?: "")
                            }
                        }

                        "LGA" -> {
                            // Keeps only LGA entries whose state equals the current State
                            // selection; with State set to X, only entries tagged X are offered.
                            // While nothing is selected, only entries whose state is null match.
                            val filteredLgas = field.values!!.filter { it?.state == selectedStateState.value }
                            val displayNames = filteredLgas.mapNotNull { it?.displayText }
                            // Kind 0 selects the LGA branch; the handler stores the chosen entry's
                            // key in lgaKeyState and its label in selectedLgaState, then reports
                            // the key under the field name.
                            val cb = LocationSelectHandler(
                                kind = 0,
                                field = field,
                                onAction = onFieldChanged,
                                keyState = lgaKeyState,
                                valueState = selectedLgaState
                            )
                            OptionSelector(
                                options = displayNames,
                                onOptionSelected = cb,
                                selectedOption = selectedLgaState.value ?: ""
                            ) {
                                StyledText(text = field.name ?: "")
                            }
                        }

                        "City" -> {
                            // Cities use the same filter as LGAs, matching each entry's state
                            // against the current State selection.
                            val filteredCities = field.values!!.filter { it?.state == selectedStateState.value }
                            val displayNames = filteredCities.mapNotNull { it?.displayText }
                            // Any kind other than 0 takes the City branch; here the chosen key
                            // goes to cityKeyState and the label to selectedCityState.
                            val cb = LocationSelectHandler(
                                kind = 1,
                                field = field,
                                onAction = onFieldChanged,
                                keyState = cityKeyState,
                                valueState = selectedCityState
                            )
                            OptionSelector(
                                options = displayNames,
                                onOptionSelected = cb,
                                selectedOption = selectedCityState.value ?: ""
                            ) {
                                StyledText(text = field.name ?: "")
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
