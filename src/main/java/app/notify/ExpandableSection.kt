/*
 * Draws a tappable section header with a bold title on the left and an up or down arrow on the
 * right. The arrow follows isExpanded; the caller owns the open state and flips it in onClick.
 */
package app.notify

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A section heading with an arrow showing whether the section is open; tapping it runs [onClick]. */
@Composable
fun ExpandableSection(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
    isExpanded: Boolean = false,
) {
    // Padding comes after clickable, so the 12 dp above and below the content are part of the tap
    // area.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // The weighted spacer takes all remaining width, pushing the arrow to the far end of the
        // row.
        Spacer(Modifier.weight(1f))
        Icon(
            imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
        )
    }
}
