/*
 * A dropdown picker over a list of strings, where a read-only outlined field shows the current
 * choice and anchors an exposed menu. The only state kept here is whether the menu is open. The
 * choice itself lives with the caller, who must update selectedOption from onOptionSelected for
 * the field to change.
 */
package app.notify

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * A read-only field showing [selectedOption]; tapping it opens a menu of [options], and picking
 * one closes the menu and passes that option to [onOptionSelected].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionSelector(
    modifier: Modifier = Modifier,
    options: List<String>,
    onOptionSelected: (String) -> Unit,
    selectedOption: String,
    label: (@Composable () -> Unit)? = null,
) {
    // Uses remember rather than rememberSaveable, so the open state resets after the screen is
    // recreated.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier.fillMaxWidth(),
    ) {
        // onValueChange is empty and readOnly is set, so typing cannot alter the text. The
        // PrimaryNotEditable anchor makes taps on the field toggle the menu.
        OutlinedTextField(
            value = selectedOption,
            onValueChange = {},
            readOnly = true,
            label = label,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
            singleLine = true,
        )
        // Tapping outside dismisses the menu without calling onOptionSelected.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = option) },
                    onClick = {
                        expanded = false
                        onOptionSelected(option)
                    },
                )
            }
        }
    }
}
