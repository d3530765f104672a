// Stand-in for coil-compose's AsyncImage (coil-base's resources break this build's aapt step): draws the placeholder painter, if any, in the image's space and loads nothing.
package coil.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    if (placeholder != null) {
        Image(placeholder, contentDescription, modifier, contentScale = contentScale)
    } else {
        Box(modifier)
    }
}
