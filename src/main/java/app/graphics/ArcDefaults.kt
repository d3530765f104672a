package app.graphics

import androidx.compose.ui.graphics.Color

/** Text colours of the amount labels: [highlight] for the currency sign or "Unlimited", [body] for the figure. */
object ArcDefaults {
    val highlight: Color = Color(0xFFEC1D23)
    val body: Color = Color(0xFF292929)

    /** The spinner's full-circle track, and the quarter arc that turns over it. */
    val trackColor: Color = Color(0xFFE0E0E0)
    val indicatorColor: Color = highlight
}
