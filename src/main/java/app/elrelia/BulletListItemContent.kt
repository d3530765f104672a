/*
 * Draws one row of a bulleted list inside a lazy list: an orange bullet glyph, then the text
 * stored at the given position of items. The index is used directly, so it must lie in 0 until
 * items.size; any other value throws IndexOutOfBoundsException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.elrelia

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class BulletListItemContent(private val items: List<String>) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Vertical centering keeps the bullet level with the text, and fillMaxWidth lets the row
        // span the list's width.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "•",
                modifier = Modifier.padding(end = 8.dp),
                color = Color(0xFFF29422),
                style = LocalTypography.current.bodyLarge.copy(
                    color = Color(0xFFF29422),
                )
            )

            Text(
                text = items[index],
                style = LocalTypography.current.bodyLarge
            )
        }
    }
}
