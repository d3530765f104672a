/*
 * Small form building blocks: a chip row for picking one string, a single-line outlined text field
 * with a hint under it, and an icon-and-text row. Each is stateless; the caller holds the
 * selection or field value and updates it from the callbacks.
 */
package app.notify

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A row of chips, one per item; the chip equal to [selectedItem] is drawn selected. */
@Composable
fun ChipGroup(
    items: List<String>,
    selectedItem: String,
    onItemSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Selection is by string equality, so duplicate items all show as selected together, and a
        // selectedItem not in items selects none. Tapping a chip only reports it to the caller.
        items.forEach { item ->
            FilterChip(
                selected = item == selectedItem,
                onClick = { onItemSelected(item) },
                label = { Text(text = item) },
            )
        }
    }
}

/** A text field with a label above the text and a hint line below it. */
@Composable
fun LabeledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: @Composable () -> Unit,
    hint: String,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // The label goes in the field's label slot and the hint in supportingText below it; singleLine
    // keeps the input on one scrolling line.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = label,
        supportingText = { Text(text = hint, style = MaterialTheme.typography.bodySmall) },
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
}

/** An icon followed by a block of text. */
@Composable
fun ValueRow(iconDrawable: Int, mainText: String, modifier: Modifier = Modifier) {
    // Top alignment keeps the icon beside the first line when the text wraps to several.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        // iconDrawable must be a drawable resource id, since painterResource loads it.
        Image(painter = painterResource(iconDrawable), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(8.dp))
        StyledText(text = mainText, style = MaterialTheme.typography.bodySmall)
    }
}
