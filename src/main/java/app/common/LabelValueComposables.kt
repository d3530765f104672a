/*
 * A single composable stacks two texts in a column, each drawn with its own style, and both styles
 * default to TextStyle.Default.
 */
package app.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** Read-only fields shown as a label with its value below it. */
object LabelValueComposables {

    @Composable
    fun LabelValue(
        label: String,
        value: String,
        modifier: Modifier = Modifier,
        labelStyle: TextStyle = TextStyle.Default,
        valueStyle: TextStyle = TextStyle.Default,
    ) {
        // The caller's modifier sizes and places the column, so it applies to both texts together.
        Column(modifier = modifier) {
            Text(text = label, style = labelStyle)
            Text(text = value, style = valueStyle)
        }
    }
}
