package fonts

import androidx.compose.ui.text.font.FontWeight

/** Font weights the screens use by name. */
object FontWeights {
    /** The weight for emphasised text: FontWeight.SemiBold (W600). */
    @JvmStatic
    val emphasis: FontWeight get() = FontWeight.SemiBold
}
