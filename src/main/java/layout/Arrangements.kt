package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/** The Arrangement values the screens pass to rows and columns. */
object Arrangements {
    /** Arrangement.Center. */
    @JvmStatic
    val centered: Arrangement.HorizontalOrVertical get() = Arrangement.Center

    /** Arrangement.SpaceEvenly. */
    @JvmStatic
    val spacedEvenly: Arrangement.HorizontalOrVertical get() = Arrangement.SpaceEvenly

    /** Arrangement.spacedBy(space). */
    @JvmStatic
    fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

    /** Arrangement.spacedBy(space.dp); the float is a value in dp. */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}
