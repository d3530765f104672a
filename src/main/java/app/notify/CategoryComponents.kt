/*
 * Renders a vertical list of tappable category rows, each with a remote icon, the category label
 * and a forward arrow. CategoryList draws nothing when the list is null or empty. Otherwise it
 * puts every row inside one white rounded card in a padded, scrolling column. Each row's tap goes
 * back to the caller with that row's CategoryDetail. CategoryItem builds its own Coil image loader
 * with an SVG decoder, so SVG icon URLs can be drawn as well as bitmap formats.
 */
package app.notify

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.ForwardArrowIcon
import app.theme.Palette
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.CategoryDetail

object CategoryComponents  {
    /**
     * One row: a 32dp icon, a label that takes all spare width, and an arrow at the end,
     * vertically centred.
     */
    @Composable
    fun CategoryItem(
        category: CategoryDetail,
        onClick: () -> Unit
    ) {
        // clickable comes before padding, so the 16dp and 12dp padding is part of the tap area,
        // not only the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val context = LocalContext.current
            // Without keys, the loader is built once when this row enters composition and is
            // reused on recomposition, so the decoder setup is not rebuilt on every frame; each
            // row still holds its own loader.
            val imageLoader = remember {
                ImageLoader.Builder(context)
                    .components { add(SvgDecoder.Factory()) }
                    .build()
            }
            // The icon fades in over 100 ms once loaded. It is scaled to fit inside the 32dp box
            // without cropping, and the category name doubles as its accessibility description.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(category.iconUrl)
                    .crossfade(100)
                    .build(),
                contentDescription = category.category,
                imageLoader = imageLoader,
                modifier = Modifier.size(32.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the label whatever width the icon, spacer and arrow leave, which
            // pushes the arrow to the right edge.
            StyledText(
                text = category.category.toString(),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.displaySmall.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                ),
                color = Palette.swatch30
            )
            // The arrow is drawn at the vector's own size, unscaled and untinted.
            Image(
                painter = rememberVectorPainter(ForwardArrowIcon),
                contentDescription = "Go to category",
                modifier = Modifier,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                alpha = 1.0f,
                colorFilter = null
            )
        }
    }

    /**
     * Each tap reports the tapped detail. The caller's modifier is applied to the outer column,
     * before the fill, background, padding and scroll.
     */
    @Composable
    fun CategoryList(
        categories: List<CategoryDetail>?,
        onCategoryClick: (CategoryDetail) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // A null list and an empty list both give no UI at all, not even the background.
        if (categories.isNullOrEmpty().not()) {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(Palette.categoryListBackground, RectangleShape)
                    .padding(12.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                ) {
                    // Each lambda captures its own detail, so a tap on the third row reports the
                    // third item. Every row shares the same card, with no dividers added here.
                    categories?.forEach { detail ->
                        CategoryItem(category = detail, onClick = { onCategoryClick(detail) })
                    }
                }
            }
        }
    }
}
