package app.notify

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** Icons and remote images of the Compose screens. */
object IconImageComposables {

    /** A fixed icon drawn from a painter. */
    @Composable
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier) {
        Image(painter = painter, contentDescription = contentDescription, modifier = modifier)
    }

    /** An image loaded from [url]; a null url draws nothing. */
    @Composable
    fun showImage(url: String?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
        AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
    }
}
