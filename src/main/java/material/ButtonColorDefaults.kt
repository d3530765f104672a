package material

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import runtime.ComposeRuntime

/** ButtonDefaults.buttonColors with the composer passed in. */
object ButtonColorDefaults {

    /**
     * ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor). Colors are
     * packed Color values; bit 1 of [defaults] leaves contentColor, bit 0 containerColor and bit 2
     * disabledContainerColor at the Material defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun colors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, c: Composer, defaults: Int): ButtonColors =
        ComposeRuntime.call(c) {
            val d = ButtonDefaults.buttonColors()
            ButtonDefaults.buttonColors(
                containerColor = if (defaults and 1 != 0) d.containerColor else Color(containerColor.toULong()),
                contentColor = if (defaults and 2 != 0) d.contentColor else Color(contentColor.toULong()),
                disabledContainerColor = if (defaults and 4 != 0) d.disabledContainerColor else Color(disabledContainerColor.toULong()),
            )
        }
}
