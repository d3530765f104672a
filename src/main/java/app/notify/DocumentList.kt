/*
 * Lays out documents as a scrolling bulleted list. Each row is drawn by index from one
 * BulletListItemContent built over the documents' toString() texts.
 */
package app.notify

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.elrelia.BulletListItemContent

/**
 * The accepted documents as a bulleted list, one [BulletListItemContent] row per document.
 */
@Composable
fun DocumentList(documents: List<*>, modifier: Modifier = Modifier) {
    val names = remember(documents) { documents.map { it.toString() } }
    // Keyed on names, so the row content is rebuilt only when the texts change.
    val rows = remember(names) { BulletListItemContent(names) }
    LazyColumn(modifier = modifier) {
        items(names.size) { index ->
            with(rows) { Content(index) }
        }
    }
}
