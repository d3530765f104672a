package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** The forward chevron drawn at the end of tappable rows (Material's auto-mirrored KeyboardArrowRight). */
val ForwardArrowIcon: ImageVector
    get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
