/*
 * Renders one favourite as a Compose card. render wraps Content in a composable lambda and runs it
 * on the caller's composer, and Content builds the card from the item's icon, title, subtitle,
 * amount and button text. The row keeps no expansion state of its own. item.isExpanded picks the
 * arrow and decides whether the lower row appears, while the arrow only reports the favourite's id
 * and index through onToggle. The caller must therefore change the item and recompose for the card
 * to open or close.
 */
package app.util2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto

/**
 * One card of the favourites list: icon, title and subtitle, with an arrow that expands it to show
 * the amount and the flow's action button.
 */
object FavouriteItemRow {

    /**
     * Draws the card for [item] at [index] on the composer handed in. Tapping the card calls
     * onClick; the arrow calls onToggle with the favourite's id and index; the action button calls
     * onAction.
     */
    @JvmStatic
    fun render(
        index: Int,
        item: FavouritesDto,
        onClick: () -> Unit,
        onAction: () -> Unit,
        onToggle: (Int, Int) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = { Content(index, item, onClick, onAction, onToggle) }
        // The body runs directly on the supplied composer, with 0 as its change flags.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @Composable
    private fun Content(
        index: Int,
        item: FavouritesDto,
        onClick: () -> Unit,
        onAction: () -> Unit,
        onToggle: (Int, Int) -> Any?,
    ) {
        // The context is read here, in composable scope, because the icon loader inside remember
        // needs it.
        val context = LocalContext.current
        Card(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is loaded again only when item changes by equality. A null icon leaves
                // no image, and the text column then starts at the card's left padding.
                val icon = remember(item) { item.getIcon(context) }
                if (icon != null) {
                    Image(rememberDrawablePainter(icon), null, Modifier.size(40.dp))
                }
                // weight(1f) gives the text column all width left after the icon and the arrow
                // button.
                Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                    // The title falls back to nickName, and then to an empty string when both are
                    // null.
                    Text(
                        text = item.getTitle() ?: item.nickName.orEmpty(),
                        style = MaterialTheme.typography.bodyLarge,
                        fontWeight = FontWeight.SemiBold,
                    )
                    val subTitle = item.getSubTitle()
                    // A null or empty subtitle draws nothing, so the title alone is centred
                    // vertically in the row.
                    if (!subTitle.isNullOrEmpty()) {
                        Text(
                            text = AnnotatedString.fromHtml(subTitle),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                // A null id is sent as 0. A Long id is narrowed with toInt, which keeps its low 32
                // bits.
                IconButton(onClick = { onToggle((item.id ?: 0L).toInt(), index) }) {
                    Icon(
                        imageVector = if (item.isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                    )
                }
            }
            // Expansion is read from the item on every recomposition, so tapping the arrow changes
            // nothing until the caller updates isExpanded.
            if (item.isExpanded) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The amount text is parsed as HTML, so markup in it is styled rather than
                    // shown.
                    Text(
                        text = AnnotatedString.fromHtml(item.getCurrencySymbolAndAmountText().toString()),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Button(onClick = onAction) {
                        // The button text is used as a string resource id.
                        Text(text = stringResource(item.getBtnText() as Int))
                    }
                }
            }
        }
    }
}
