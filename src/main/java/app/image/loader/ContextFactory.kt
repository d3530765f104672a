/*
 * Wraps a Context as a no-argument Boolean function whose result is CloseUtils.c(context) for
 * every id.
 */
package app.image.loader

import android.content.Context
import I3.CloseUtils

public class ContextFactory(
    private val context: Context,
    private val id: Int,
) : () -> Boolean {
    public override fun invoke(): Boolean = when (id) {
        0 -> CloseUtils.c(context)
        else -> CloseUtils.c(context)
    }
}
