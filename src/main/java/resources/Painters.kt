/*
 * Loads drawable resources as Painters inside a composition that the caller supplies.
 */
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import runtime.ComposeRuntime

/** painterResource with the composer passed in. */
object Painters {
    /**
     * Runs painterResource on c through ComposeRuntime.call.
     */
    @JvmStatic
    fun painterResource(id: Int, c: Composer): Painter = ComposeRuntime.call(c) { painterResource(id) }
}
