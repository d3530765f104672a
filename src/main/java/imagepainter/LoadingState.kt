package imagepainter

import androidx.compose.ui.graphics.painter.Painter

/** What an image painter shows: the loaded image's painter, or null when there is none. */
class LoadingState(@JvmField val painter: Painter?)
