package imagepainter

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.graphics.drawable.toBitmap

/** Compose state of an image being loaded; the UI draws state.painter. */
class ImagePainter {
    var state by mutableStateOf(LoadingState(null))
        private set

    fun updateState(newState: LoadingState) {
        state = newState
    }

    /** A painter for the drawable: a bitmap, a plain colour, or the drawable rendered once. */
    fun toPaint(drawable: Drawable): Painter = when (drawable) {
        is BitmapDrawable -> BitmapPainter(drawable.bitmap.asImageBitmap())
        is ColorDrawable -> ColorPainter(Color(drawable.color))
        else -> BitmapPainter(drawable.toBitmap().asImageBitmap())
    }
}
